/*
 * Extends the business base activity with a bridge to the zjxcplayer native library. It declares
 * native playback, recording and frame-drawing methods, and empty hooks that subclasses can
 * override. It also provides setup_audio, which builds a streaming AudioTrack for a given sample
 * rate and channel count and steps down to fewer channels when the platform rejects a layout.
 */
package com.obdenix.android.surfingeyes;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;

import com.obdenix.android.surfingeyes.beans.StVideoInfo;

import unnamed.AppSettings;
import unnamed.Logger;

public class BaseMediaPlay  extends BaseBusinessActivity{
/**
 * ##### PLAYER ERRORCODE ##### 
 */
    protected static final int PLAYER_ERR_NONE = 0;
	protected static final int PLAYER_ERR_INIT = 1;
	protected static final int PLAYER_ERR_FILE_OPEN = 2;
	protected static final int PLAYER_ALREADY_EXIST = 3;
	protected static final int PLAYER_ERR_BUF_EMPTY = 4;
	protected static final int PLAYER_ERR_CODECS = 5;
	protected static final int PLAYER_ERR_NOT_MATCH = 6;
	protected static final int PLAYER_ERR_SET_SCREEN = 7;
	protected static final int PLAYER_ERR_PIC_DISPLAY = 8;
    protected static final int PLAYER_ERR_PLAY = 9;
    protected static final int PLAYER_ERR_PAUSE = 10;
    protected static final int PLAYER_ERR_SAVE = 11;
    protected static final int PLAYER_ERR_SAVING = 12;
    protected static final int PLAYER_ERR_FULLSCREEN = 13;
    protected static final int PLAYER_ERR_GETBITMAP = 14;
    protected static final int PLAYER_ERR_UNKOWN = 15;
	
	public int mNativePlayer;
	
	static{
		// Loads the library when the class is initialized, before any instance can call the native
		// methods.
		try {
			System.loadLibrary("zjxcplayer");
		} catch (Exception e) {
		}
	}
	
	/**
	 * Empty hook; subclasses override it to react.
	 */
	protected void display(int width, int height, float ratioWidth, float ratioHeight, int rotation) {
		
	}
	
	protected void notify_close() {
		Logger.log("dzp","notify_close");
	}
	
	
	@Override
	protected void onCreate(Bundle bundle) {
		
		super.onCreate(bundle);
		
		// First-launch flag: it logs once and is cleared, so later creations skip this block.
		if (AppSettings.getInstance(this).isAppIsFirst()) {
			Logger.log("dzp", "执行播放器初始化------------");
			AppSettings.getInstance(this).setAppIsFirst(false);
		}
	}
	
	/**
	 * These are implemented in zjxcplayer. Calling one throws UnsatisfiedLinkError if the library
	 * isn't loaded.
	 */
	public native int VideoStart(StVideoInfo stStreamInfo);
	
	public native int VideoStop();

	public native int VideoPause();

	public native int VideoPlay();

	public native int VideoSeek(float position);
	
	public native int VideoSaveStart(String dir);
	
	public native int VideoSaveStop();
	
	public native int GetVideoStatus();

	public native void drawFrame(Bitmap bitmap);

	public native int PlayerDestroy();
	
	public native int audioSwitch(boolean enable); 

	@Override
	public Handler getUIHandler() {
		
		// Returns null, so callers using this class directly must check for null.
		return null;
	}

	@Override
	public void sendCMD(int commandId, Bundle bundle) {
	}
	
	/**
	 * Empty hook for subclasses, like display.
	 */
	protected void notify_status(int type, int val0, int val1) 
	{
		
	}
	
	/**
	 * Channel mask by count: 1 mono, 2 stereo, 3 stereo plus front center, 4 quad, 5 quad plus
	 * LFE, 6 is 5.1, 8 is 7.1. A count of 7, or any other value, uses stereo.
	 */
	public AudioTrack setup_audio(int sampleRateInHz, int channels) 
	{
		AudioTrack audioTrack = null;
		int track = AudioFormat.CHANNEL_OUT_STEREO;
		switch (channels) {
		case 1:
			track = AudioFormat.CHANNEL_OUT_MONO;
			break;
		case 2:
			track = AudioFormat.CHANNEL_OUT_STEREO;
			break;
		case 3:
			track = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
			break;
		case 4:
			track = AudioFormat.CHANNEL_OUT_QUAD;
			break;
		case 5:
			track = AudioFormat.CHANNEL_OUT_QUAD
					| AudioFormat.CHANNEL_OUT_LOW_FREQUENCY;
			break;
		case 6:
			track = AudioFormat.CHANNEL_OUT_5POINT1;
			break;
		case 8:
			track = AudioFormat.CHANNEL_OUT_7POINT1;
			break;
		default:
			track = AudioFormat.CHANNEL_OUT_STEREO;
			break;
		}

		try {
			// Builds a 16-bit PCM streaming track on the music stream, with the minimum buffer for
			// this rate and mask.
			int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
					track, AudioFormat.ENCODING_PCM_16BIT);
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
					track, AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
					AudioTrack.MODE_STREAM);
		} catch (IllegalArgumentException e) {
			// fall back to stereo, then mono
			if (channels > 2) {
				// At most three attempts: for example, 6 channels fails, then retries with 2, then
				// with 1, and a failure at 1 rethrows. A count of 0 or less rethrows on its first
				// failure.
				channels = 2;
			} else if (channels > 1) {
				channels = 1;
			} else {
				throw e;
			}

			audioTrack = setup_audio(sampleRateInHz, channels);
		}

		return audioTrack;
	}
   
}
