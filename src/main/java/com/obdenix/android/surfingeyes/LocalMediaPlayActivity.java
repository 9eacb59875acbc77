/*
 * Plays one local video file through the native player inherited from BaseSurfacePlayActivity, and
 * lays a title bar, play/pause button, progress bar and guide overlay over the player view.
 * onCreate reads the file path from the launching Intent, fills a StVideoInfo and calls
 * VideoStart. Status codes returned by the native calls are posted as message numbers to the
 * inherited handler. Layout and progress work goes to handler2 as numbered messages (200, 202,
 * 203, 206, 208). The player callbacks display, notify_status and notify_close turn native events
 * into those messages, and the public static accessors expose private and inherited fields to code
 * outside the class.
 */
package com.obdenix.android.surfingeyes;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.beans.StVideoInfo;
import com.obdenix.android.surfingeyes.ui.playvedio.TestSurface;

import unnamed.BaseSurfacePlayActivity;
import unnamed.ScreenUtil;
import unnamed.LocalPlayHandler;
import unnamed.LocalPlaySeekListener;
import unnamed.Logger;
import unnamed.AppSettings;
import unnamed.MediaItem2;
import unnamed.SingleTouchListener;

public class LocalMediaPlayActivity extends
		BaseSurfacePlayActivity implements View.OnClickListener, SingleTouchListener {

	String videoPath;
	private MediaItem2 mediaBean;
	boolean isWriteFrame = false;
	public int progress = 0;
	private TextView leftTitleText, centerTitleText, rightTitleText;
	private StVideoInfo videoInfo;
	// 进度条
	private SeekBar progressSeekBar;
	private ImageView guideImage;
	private RelativeLayout guideLayout;
	private AnimationDrawable guideAnimation;
	private ImageView playStopButton; // 播放暂停
	RelativeLayout titleLayout;
	LinearLayout menuLayout;

	private View contentView;

	/**
	 * Copied from each display callback that runs while not paused, and readable through
	 * getMaxRatio and getMinRatio.
	 */
	private float maxRatio, minRatio;

	/**
	 * Read and written only through getPlayState and setPlayState.
	 */
	private int playState = 0;
	private int pendingState = 2;

	/**
	 * While true, a status 0 callback schedules message 208 one second later instead of recording
	 * the video size and posting 200.
	 */
	private boolean seeking = false;
	/**
	 * Starts true; the only writer in this class is setGuideVisible, which stores false.
	 */
	private boolean guideVisible = true;

	private SeekBar.OnSeekBarChangeListener seekBarListener = new LocalPlaySeekListener(
			this);

	/**
	 * Receives layout and progress messages, kept apart from the inherited handler, which receives
	 * raw status codes as the message number.
	 */
	Handler handler2 = new LocalPlayHandler(this);

	/**
	 * Set by notify_close; onLandscape checks it so that a closed player does not resize or show
	 * its menu again.
	 */
	private boolean closed = false;

	@Override
	protected final void onPortrait() {
		// Portrait gets the smaller screen side as width and the larger as height, whichever way
		// ScreenUtil reports them: 1080x1920 and 1920x1080 both give 1080 wide and 1920 tall.
		playLayoutParams.width = Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
		playLayoutParams.height = Math.max(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
		playPlayLayout.setLayoutParams(playLayoutParams);
		rootView.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.VISIBLE);
		menuLayout.setVisibility(View.VISIBLE);
		// Message 203 is queued only after the new params are applied, so handler2 sees the
		// updated layout when it runs.
		Message msg = Message.obtain();
		msg.what = 203;
		if (handler2 != null) {
			handler2.sendMessage(msg);
		}

	}

	@Override
	protected final void onLandscape() {
		if (!closed) {
			// Landscape swaps the choice: 1080x1920 gives 1920 wide and 1080 tall.
			playLayoutParams.width = Math.max(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
			playLayoutParams.height = Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
			playPlayLayout.setLayoutParams(playLayoutParams);
			rootView.setVisibility(View.VISIBLE);
			menuLayout.setVisibility(View.VISIBLE);
			// Kept in step with the menu just made visible, so that the next landscape tap in
			// singleTouch hides the controls.
			controlsShown = true;
			Message msg = Message.obtain();
			msg.what = 203;
			if (handler2 != null) {
				handler2.sendMessage(msg);
			}

		}

	}

	@Override
	public void display(int width, int height, float minRatio, float maxRatio,
			int rgbBufferSize) {
		// While paused, frame-size callbacks are dropped entirely, including the superclass
		// display call and message 206.
		if (!paused) {
			super.display(width, height, minRatio, maxRatio, rgbBufferSize);
			this.maxRatio = maxRatio;
			this.minRatio = minRatio;
			Logger.debug("zzh", "= = " + minRatio + "= = " + maxRatio + "= = "
					+ rgbBufferSize);
			// When maxRatio exceeds minRatio by less than 0.5 (for example 1.0 and 1.3 give 0.3),
			// the surface's touch listener is removed, so the surface stops receiving touches.
			if (maxRatio - minRatio < 0.5) {
				surface.setOnTouchListener(null);

			}
			Message msg = Message.obtain();
			msg.what = 206;
			handler2.sendMessage(msg);
		}
	}

	@Override
	public void finish() {
		// The frame bitmap is recycled and the surface released before super.finish, and the
		// recycled check keeps a bitmap from being recycled twice.
		if (frameBitmap != null && !frameBitmap.isRecycled()) {
			frameBitmap.recycle();
			frameBitmap = null;
		}
		surface.release();
		rootView = null;
		super.finish();
	}

	@Override
	protected void notify_close() {
		super.notify_close();
		Message msg = Message.obtain();
		msg.what = 202;
		handler2.sendMessage(msg);
		// Setting closed stops any later onLandscape call from touching the layout.
		closed = true;
	}

	@Override
	public void notify_status(int status, int width, int height) {
		Logger.debug("dzp", "------status-------" + status);
		super.notify_status(status, width, height);
		switch (status) {
		// Status 0 is the only status handled here, and every other status value is forwarded
		// unchanged to the inherited handler.
		case 0:
			if (seeking) {
				handler2.sendEmptyMessageDelayed(208, 1000L);
			} else {
				// Records the video size and resets the portrait params; message 200 follows once
				// they are in place.
				this.videoWidth = width;
				this.videoHeight = height;
				playLayoutParams.width = Math
						.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
				playLayoutParams.height = Math
						.max(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
				Message msg = Message.obtain();
				msg.what = 200;
				handler2.sendMessage(msg);
			}
			break;
		default:
			handler.sendEmptyMessage(status);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// The left title text acts as a stop control: VideoStop runs and its status code is
		// forwarded to the inherited handler.
		if (view == leftTitleText) {
			int status = VideoStop();
			handler.sendEmptyMessage(status);
		} else if (view == playStopButton) {
			// The button shows the action the next tap will take: the pause icon while playing,
			// the play icon while paused.
			if (paused) {
				paused = false;
				playStopButton
						.setImageResource(R.drawable.local_pause_btn);
				int status = VideoPlay();
				handler.sendEmptyMessage(status);
			} else {
				paused = true;
				playStopButton.setImageResource(R.drawable.local_play_btn);
				int status = VideoPause();
				handler.sendEmptyMessage(status);
			}
		} else if (view == guideLayout) {
			// Stores the guide setting as false in AppSettings, then stops the animation and hides
			// the overlay.
			AppSettings.getInstance(this).setPlayGuide(false);
			guideAnimation.stop();
			guideLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Intent intent = this.getIntent();
		if (intent == null) {
			this.finish();
		}
		mediaBean = new MediaItem2();
		mediaBean.dirName = intent
				.getStringExtra("local_media_play_filename");
		Logger.debug("hss",
				"LocalMediaPlayActivity======bean.dirName"
						+ mediaBean.dirName);
		mediaBean.path = intent.getStringExtra("local_media_play_path");
		Logger.debug("test", "长度----> " + mediaBean.path.length());

		Logger.debug("hss", "LocalMediaPlayActivity======bean.path"
				+ mediaBean.path);
		// The player view becomes the content first; rootView is added to playerLayout only after
		// that.
		contentView = createPlayerView();
		this.setContentView(contentView);
		// 屏幕竖屏
		setRequestedOrientation(1);

		rootView = LinearLayout.inflate(this,
				R.layout.local_player_layout, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		playerLayout.addView(rootView, params);
		titleLayout = (RelativeLayout) rootView
				.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
		menuLayout = (LinearLayout) rootView
				.findViewById(changeTheme.getResourceId("menu_layout", "id"));
		leftTitleText = (TextView) rootView.findViewById(changeTheme.getResourceId(
				"common_title_left_txt", "id"));
		centerTitleText = (TextView) rootView.findViewById(changeTheme.getResourceId(
				"common_title_center_txt", "id"));
		// The title is the file name without its extension: "/sdcard/video/clip.mp4" gives
		// nameStart 14 and nameEnd 18, so "clip". For "/sdcard/my.dir/clip" the last dot (10) lies
		// before nameStart (15), so nameEnd becomes the length and the title is "clip". A path
		// with no slash starts at index 0.
		int nameStart = mediaBean.path.lastIndexOf('/') + 1;
		int nameEnd = mediaBean.path.lastIndexOf('.');
		if (nameEnd < nameStart) {
			nameEnd = mediaBean.path.length();
		}
		centerTitleText.setText(mediaBean.path.substring(nameStart, nameEnd));
		rightTitleText = (TextView) rootView.findViewById(changeTheme.getResourceId(
				"common_title_right_txt", "id"));
		rightTitleText.setVisibility(View.GONE);
		// These two views are found through the activity's whole view tree, not through rootView.
		guideImage = (ImageView) findViewById(R.id.play_guide_image);
		guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
		guideLayout.setOnClickListener(this);
		guideLayout.setVisibility(View.GONE);

		// The guide image's background must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		guideAnimation = (AnimationDrawable) guideImage.getBackground();

		playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);

		progressSeekBar = (SeekBar) rootView.findViewById(R.id.local_play_seek);
		progressSeekBar.setProgress(0);
		progressSeekBar.setOnSeekBarChangeListener(seekBarListener);

		// Registers this activity as the surface's single-touch receiver, which calls singleTouch.
		surface.setTouch(this);

		playStopButton.setOnClickListener(this);
		leftTitleText.setOnClickListener(this);

		videoInfo = new StVideoInfo();
		videoInfo.filename = mediaBean.path;
		// filename_length counts bytes in the platform default charset, not characters: a
		// four-character Chinese name takes twelve bytes in UTF-8.
		byte[] videoPath = mediaBean.path.getBytes();
		videoInfo.filename_length = videoPath.length;
		videoInfo.mode = 0;
		videoInfo.yuv2rgb_status = 0;
		// Playback starts as soon as the views are wired, and its status code is posted to the
		// inherited handler like every other native call here.
		int status = VideoStart(videoInfo);
		handler.sendEmptyMessage(status);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops the video and posts its status; returning false without calling super reports
		// the key as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int status = VideoStop();
			handler.sendEmptyMessage(status);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// The native player is destroyed before the superclass tears down the activity.
		PlayerDestroy();
		super.onDestroy();
	}

	/**
	 * Does the same toggle work as the play/stop branch of onClick, but takes the target state as
	 * an argument.
	 */
	private void setPlaying(boolean play) {
		if (play) {
			paused = false;
			playStopButton
					.setImageResource(R.drawable.local_pause_btn);
			int status = VideoPlay();
			handler.sendEmptyMessage(status);
		} else {
			paused = true;
			playStopButton.setImageResource(R.drawable.local_play_btn);
			int status = VideoPause();
			handler.sendEmptyMessage(status);
		}
	}

	/**
	 * Tracks whether the title bar and menu are currently shown in landscape.
	 */
	private boolean controlsShown = true;

	@Override
	public void singleTouch() {
		// Taps toggle the controls only in landscape; in portrait a tap changes nothing.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 如果是横竖屏
			if (controlsShown) {
				// 如果显示着，则隐藏掉
				titleLayout.setVisibility(View.GONE);
				menuLayout.setVisibility(View.GONE);
				controlsShown = false;
			} else {
				// 如果隐藏着，则显示出来
				titleLayout.setVisibility(View.VISIBLE);
				menuLayout.setVisibility(View.VISIBLE);
				controlsShown = true;
			}
		}
	}

	/**
	 * These static accessors hand private and inherited fields to code outside the class, each
	 * taking the activity as its first argument.
	 */
	public static int getPlayState(LocalMediaPlayActivity view) {
		return view.playState;
	}

	public static int setPlayState(LocalMediaPlayActivity view, int state) {
		view.playState = state;
		return state;
	}

	public static boolean setSeeking(LocalMediaPlayActivity view, boolean value) {
		view.seeking = value;
		return value;
	}

	public static Handler getHandler(LocalMediaPlayActivity view) {
		return view.handler;
	}

	public static boolean isPaused(LocalMediaPlayActivity view) {
		return view.paused;
	}

	public static boolean setPaused(LocalMediaPlayActivity view, boolean value) {
		view.paused = true;
		return true;
	}

	public static boolean setGuideVisible(LocalMediaPlayActivity view, boolean value) {
		view.guideVisible = false;
		return false;
	}

	public static Handler handlerOf(LocalMediaPlayActivity view) {
		return view.handler;
	}

	public static boolean clearPaused(LocalMediaPlayActivity view, boolean value) {
		view.paused = false;
		return false;
	}

	public static ImageView getPlayStopButton(LocalMediaPlayActivity view) {
		return view.playStopButton;
	}

	/**
	 * Reports the inherited finished flag.
	 */
	public static boolean isExiting(LocalMediaPlayActivity view) {
		return view.finished;
	}

	public static RelativeLayout getPlayLayout(LocalMediaPlayActivity view) {
		return view.playPlayLayout;
	}

	public static RelativeLayout.LayoutParams getPlayLayoutParams(LocalMediaPlayActivity view) {
		return view.playLayoutParams;
	}

	public static RelativeLayout playLayoutOf(LocalMediaPlayActivity view) {
		return view.playPlayLayout;
	}

	public static boolean isGuideVisible(LocalMediaPlayActivity view) {
		return view.guideVisible;
	}

	public static RelativeLayout getGuideLayout(LocalMediaPlayActivity view) {
		return view.guideLayout;
	}

	public static AnimationDrawable getGuideAnimation(LocalMediaPlayActivity view) {
		return view.guideAnimation;
	}

	public static float getMaxRatio(LocalMediaPlayActivity view) {
		return view.maxRatio;
	}

	public static SeekBar getProgressSeekBar(LocalMediaPlayActivity view) {
		return view.progressSeekBar;
	}

	public static float getMinRatio(LocalMediaPlayActivity view) {
		return view.minRatio;
	}

	public static Bitmap getFrameBitmap(LocalMediaPlayActivity view) {
		return view.frameBitmap;
	}

	public static Bitmap frameBitmapOf(LocalMediaPlayActivity view) {
		return view.frameBitmap;
	}

	public static TestSurface getSurface(LocalMediaPlayActivity view) {
		return view.surface;
	}

	public static Handler accessHandler(LocalMediaPlayActivity view) {
		return view.handler;
	}

	/**
	 * Stops the video and posts the resulting status code to the inherited handler.
	 */
	private void setupProgressViews() {
		int status = VideoStop();
		handler.sendEmptyMessage(status);
	}

	private void setupSurface() {
		titleLayout = (RelativeLayout) rootView
				.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
		menuLayout = (LinearLayout) rootView
				.findViewById(changeTheme.getResourceId("menu_layout", "id"));
		leftTitleText = (TextView) rootView.findViewById(changeTheme.getResourceId(
				"common_title_left_txt", "id"));
		centerTitleText = (TextView) rootView.findViewById(changeTheme.getResourceId(
				"common_title_center_txt", "id"));
		centerTitleText.setText(mediaBean.path.substring(
				mediaBean.path.lastIndexOf('/') + 1,
				mediaBean.path.lastIndexOf('.') - 1));
		rightTitleText = (TextView) rootView.findViewById(changeTheme.getResourceId(
				"common_title_right_txt", "id"));
		rightTitleText.setVisibility(View.GONE);
		guideImage = (ImageView) findViewById(R.id.play_guide_image);
		guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
		guideLayout.setOnClickListener(this);
		guideLayout.setVisibility(View.GONE);

		guideAnimation = (AnimationDrawable) guideImage.getBackground();

		playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);

		progressSeekBar = (SeekBar) rootView.findViewById(R.id.local_play_seek);
		progressSeekBar.setProgress(0);
		progressSeekBar.setOnSeekBarChangeListener(seekBarListener);

		surface.setTouch(this);

		playStopButton.setOnClickListener(this);
		leftTitleText.setOnClickListener(this);
	}

	/**
	 * Filled from the status 0 callback when no seek is in progress.
	 */
	private int videoWidth, videoHeight;

}
