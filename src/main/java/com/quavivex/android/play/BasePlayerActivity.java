/*
 * Abstract player page bound to a native streaming library that is loaded when the class
 * initialises. Playback, recording, seeking, snapshots, PTZ commands and flow counters are static
 * native methods, most of them selecting a channel by index. Native code calls back through the
 * static listenerByJni and showbitmapByJni, which forward to whichever instance is held in
 * mSingleton. leave clears that field, after which callbacks are dropped. Subclasses implement
 * onListenerEvent and onShowBitmap and build playback on top of startPlay.
 */
package com.quavivex.android.play;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import unnamed.BasePage2;
import unnamed.PageEvent;
import unnamed.PlayItem;
import unnamed.RequestInfo;

public abstract class BasePlayerActivity extends BasePage2{

	static {
		try {
			// The native methods below bind to this library, so it is loaded once at class
			// initialisation.
			System.loadLibrary("lectekrtsp");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//默认播放通道
	public static final int DEFAULT_JNI_INDEX = 0;

	/** What the player was last asked to play. */
	protected PlayItem playItem;
	
	//原生播放的监听事件
	protected static final int EVENT_1 = 1;
	protected static final int EVENT_2 = 2;
	protected static final int EVENT_3 = 3;
	protected static final int EVENT_4 = 4;
	protected static final int EVENT_5 = 5;
	protected static final int EVENT_6 = 6;
	protected static final int EVENT_7 = 7;
	protected static final int EVENT_8 = 8;
	protected static final int EVENT_9 = 9;
	protected static final int EVENT_10 = 10;
	protected static final int EVENT_11 = 11;
	protected static final int EVENT_12 = 12;
	protected static final int EVENT_13 = 13;
	protected static final int EVENT_14 = 14;
	protected static final int EVENT_15 = 15;
	protected static final int EVENT_16 = 16;
	protected static final int EVENT_17 = 17;
	protected static final int EVENT_18 = 18;
	protected static final int EVENT_19 = 19;
	protected static final int EVENT_20 = 20;
	protected static final int EVENT_21 = 21;
	protected static final int EVENT_22 = 22;
	protected static final int EVENT_23 = 23;
	protected static final int EVENT_24 = 24;		
    
    /**
     * These calls take no channel index, unlike most calls below, which select a channel by index;
     * DEFAULT_JNI_INDEX is 0.
     */
    public static native int nativePlayInitLoop();
    public static native int nativePlay(int index,String url); 
    public static native int nativeNoplayRelease();
    public static native int nativeNoplayInit();
    public static native int nativeExit();
    
	public static native int nativeStop(int index);
	public static native void nativePause(int index);
	public static native int nativeReplay(int index);	
	public static native int nativeRecordStart(int index,String url,String mRecordPath,String mRecordFileType);
	public static native int nativeRecordStop(int index);
	public static native int nativeSeek(int index,int seekTime);
	public static native int nativeGrabImage(int index,String url,String path);
	
	public static native int nativePtzOpen(int index,String ptzurl);
	public static native int nativePtzClose(int index);
	public static native int nativePtzSetPuidChannelNo(int index,String puidChannelNo); 
	public static native int nativePtzSetUserId(int index,String userId); 
	public static native int nativePtzSendCmd(int index,String cmdId,String cmdCode,String param); 
	
	public static native int nativeIsRecording(int index);
	public static native int nativeDuration(int index,String url);
	public static native int nativeIsPause(int index);
	public static native int nativeGetVideoWidth(int index);
	public static native int nativeGetVideoHeight(int index);
	public static native int nativeGetReadFlow();
	public static native int nativeGetWriteFlow();
	public static native void naviteCleanFlow();
	/**底层主动触发事件给Java层**/
	protected abstract void onListenerEvent(int tag,int event);
	/**底层主动调用该方法来刷新视频视图**/
	protected abstract void onShowBitmap(int tag, int[] arrays, int width,int height, int a, int r, int g, int b);
	
	/**
	 * Static, so at most one instance receives native callbacks at a time, and both JNI entry
	 * points read it.
	 */
	public static BasePlayerActivity mSingleton;
	
	public BasePlayerActivity(BaseBusinessActivity context) {
        super(context);
    }

  	public int leave(PageEvent preEvent){
  		
  		// With this cleared, listenerByJni and showbitmapByJni do nothing until another instance
  		// is stored. The method always returns 0.
  		mSingleton=null;
  		
  		return 0;
  	}

  	@Override
	public void setStatus(int viewStatus) {
  		
	}
	
	@Override
	public View updateView(int viewId, RequestInfo request) {
		return null;
	}
    
	
	/**------------------------static方法，可以被C调用到---------------------**/
	public static int listenerByJni(int tag,int event) {
		// Called from native code. With no registered instance the event is dropped, and 0 is
		// returned either way.
		if (mSingleton != null) {
			mSingleton.onListenerEvent(tag,event);
		}
		return 0;
	}
	
	public static void showbitmapByJni(int tag, int[] arrays, int width,
			int height, int a, int r, int g, int b) {
		if (mSingleton != null) {
			// Passes the pixel array, the size and the a, r, g, b values unchanged to the
			// registered instance.
			mSingleton.onShowBitmap(tag, arrays, width, height, a, r, g, b);
		}
	}

	/** Takes the item to play; a subclass then fetches its stream address and starts it. */
	public int startPlay(PlayItem item) {
		// Only stores the item and returns 0; playItem keeps the last request until it is
		// replaced.
		this.playItem = item;
		return 0;
	}
}
