/*
 * Plays a remote video through the player base class, with a title bar, a play and pause button, a
 * seek bar and a save button that downloads the file locally. onCreate reads the file path, local
 * folder name and player name from intent extras and builds the player view with its overlay. It
 * shows a progress dialog, calls VideoStart and forwards the return code to handler, then requests
 * the media name. Player callbacks such as display, notify_status, notify_close and the
 * orientation hooks post numbered messages to messageHandler, a PlaybackHandler given this
 * activity. The static accessors at the end expose private playback state to other classes.
 */
package com.obdenix.android.surfingeyes;

import android.graphics.Bitmap;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import com.obdenix.android.surfingeyes.beans.StVideoInfo;
import com.obdenix.android.surfingeyes.ui.playvedio.TestSurface;
import unnamed.ServerConfig;
import unnamed.MediaNameListener;
import unnamed.PlaybackHandler;
import unnamed.SeekBarController;
import unnamed.PlaybackTaskListener;
import unnamed.ExitDialog;
import unnamed.FileDownloadHandler;
import unnamed.AlarmFetcher;
import unnamed.BaseSurfacePlayActivity;
import unnamed.SingleTouchListener;
import unnamed.ToastUtil;
import unnamed.Logger;
import unnamed.DeviceIdProvider;
import unnamed.NetworkUtil;
import unnamed.AppSettings;
import unnamed.ScreenUtil;

/**
 * 本类主要负责在线视频播放
 * 
 * 
 */

public class OnlineMediaPlayActivity extends BaseSurfacePlayActivity implements
		View.OnClickListener, SingleTouchListener {
	public TextView centerTitleText;

	/**
	 * Created lazily by whichever of onCreate, a save or a restart needs it first, then reused;
	 * once clearProgressDialog stores null, the next use builds a new one.
	 */
	private CustomProgressDialog progressDialog;
	/** 下载文件的管理器 **/
	private FileDownloadHandler downloadManager;
	TextView rightTitleText;
	LinearLayout menuLayout;
	TextView leftTitleText;
	private TextView trafficSpeedText;
	private TextView trafficCountText;
	private ImageView playStopButton;
	private SeekBar playSeekBar;
	/**
	 * bufferEnd and bufferStart keep the last range passed to display while not paused; other
	 * classes read them through the accessors, and clearBufferStart can overwrite the start.
	 */
	private float bufferEnd;
	private float bufferStart;
	private ExitDialog playerController;
	/**
	 * Filled in onCreate with the remote path, its length, mode 2 and yuv2rgb_status 0, and passed
	 * again unchanged to VideoStart when a finished video is restarted.
	 */
	private StVideoInfo videoInfo = new StVideoInfo();
	private int playIndex = 0;
	private boolean videoReady = false;

	private RelativeLayout guideBubble;
	private boolean isLandscape = false;
	private RelativeLayout.LayoutParams guideLayoutParams = null;
	private boolean firstRun = true;
	private boolean menuEnabled = true;
	private boolean menuVisible = true;
	/**
	 * isPlaying and isFinished change only through setPlaying and setFinished; together they
	 * decide whether back navigation is allowed and whether the play button restarts playback.
	 */
	private boolean isPlaying = false;
	private boolean isFinished = false;
	private int progressValue = 0;
	RelativeLayout titleLayout;
	/**
	 * Any nonzero value makes isErrorState return true.
	 */
	int lastError = 0;
	int pendingRetries = 0;
	/**
	 * Holds the last disp_mode from display; setupProgressViews passes it to
	 * ToastUtil.recordBytes.
	 */
	int displayMode = 0;
	private ImageView guideImage;
	private RelativeLayout guideLayout;
	private AnimationDrawable guideAnimation;

	private ImageView animationView;

	private TextView hintText;

	private ImageView hintImage;

	private int videoWidth;

	private int videoHeight;

	private View rootView3;

	private RelativeLayout trafficStateLayout;

	/**
	 * Folder name under the user's alarm directory where saved files go; it is also the key handed
	 * to AlarmFetcher.
	 */
	private String localFileName = null;
	private String mediaPlayerName = null;
	boolean initialized = false;
	public int pendingStatus = 0;
	/**
	 * Built at construction, so it already exists when onCreate starts the player.
	 */
	public Handler messageHandler = new PlaybackHandler(this);
	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarController(this);
	
	/**
	 * 根据视频的不同情况发送消息
	 * 
	 * @param isError
	 */
	private void sendStateMessage(boolean isError) {
		Message msg = Message.obtain();
		msg.what = 201;
		msg.obj = isError;
		if (messageHandler != null) {
			messageHandler.sendMessageDelayed(msg, 1000);
		}
	}

	/**
	 * 切换播放与暂停状态
	 * 
	 * @param play
	 */
	private void updatePlayState(boolean play) {
		if (play) {
			paused = false;
			playStopButton
					.setImageResource(R.drawable.local_pause_btn);
			playStopButton.setTag("stop");
			Logger.d("dzp", "---视屏播放" + VideoPlay());
		} else {
			paused = true;
			playStopButton
					.setImageResource(R.drawable.local_play_btn);
			playStopButton.setTag("play");
			Logger.d("dzp", "---视屏暂停" + VideoPause());
		}
	}

	/**
	 * Looks up the overlay controls inside rootView, so rootView must be inflated first; the guide
	 * views come from the activity's own hierarchy and can be found only once rootView is attached
	 * there.
	 */
	private void initViews() {
		titleLayout = (RelativeLayout) rootView
				.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
		leftTitleText = (TextView) rootView
				.findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
		centerTitleText = (TextView) rootView
				.findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
		rightTitleText = (TextView) rootView
				.findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));
		playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
		playStopButton.setTag("stop");
		playSeekBar = (SeekBar) rootView.findViewById(R.id.local_play_seek);
		titleLayout.setBackgroundResource(R.color.common_black);
		menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
		playSeekBar.setProgress(0);
		playSeekBar.setOnSeekBarChangeListener(seekBarListener);
		guideImage = (ImageView) findViewById(R.id.play_guide_image);
		guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
		guideLayout.setOnClickListener(this);
		guideLayout.setVisibility(View.GONE);
		guideAnimation = (AnimationDrawable) guideImage.getBackground();
		playStopButton.setOnClickListener(this);
		rightTitleText.setVisibility(View.VISIBLE);
		rightTitleText.setText(R.string.save);
		leftTitleText.setOnClickListener(this);
		rightTitleText.setOnClickListener(this);
		surface.setTouch(this);
		// Save stays unclickable until display first runs and enables it.
		rightTitleText.setClickable(false);
		downloadManager = new FileDownloadHandler(this);
		// Inflated with a null root, so this call does not attach the traffic view to any parent.
		trafficStateLayout = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.play_traffic_state, null);
		trafficSpeedText = (TextView) trafficStateLayout
				.findViewById(R.id.traffic_state_speed);
		trafficCountText = (TextView) trafficStateLayout
				.findViewById(R.id.traffic_state_count);
		trafficSpeedText.setText("");
		trafficCountText.setText("");
	}

	/**
	 * 将当前视频保存到本地
	 */
	private void saveVideo() {
		String dirpath = AppSettings.alarmDir + "/" + ServerConfig.authUser
				+ "/" + localFileName;
		ToastUtil.createDir(dirpath);
		String filename = videoInfo.filename;
		String path = dirpath + "/" + filename.substring(filename.lastIndexOf("/"));
		// An existing file of that name blocks the download without any comparison of content.
		if (new File(path).exists()) {
			ToastUtil.show(this, R.string.file_live);
		} else if (NetworkUtil.isNetworkAvailable(this)) {
			if (progressDialog == null) {
				progressDialog = CustomProgressDialog.newInstance(this);
			}
			progressDialog.show();
			downloadManager.downloadFile(filename, path,
					new PlaybackTaskListener(this));
		} else {
			ToastUtil.show(this, R.string.no_ner);
		}
	}

	/**
	 * 根据横竖屏调整引导提示的位置
	 */
	private void updateGuidePosition() {
		// Landscape swaps axes, so screenHeight (taken in portrait) is the screen width here. For
		// example, with screenHeight 1920 and play width 1600, leftMargin is 160 px plus 10dp.
		// topMargin puts the bubble 30dp above the play area's bottom edge.
		if (isLandscape) {
			guideLayoutParams.leftMargin = (screenHeight - playLayoutParams.width) / 2
					+ ScreenUtil.dpToPx(10.0F);
			guideLayoutParams.topMargin = (screenWidth - playLayoutParams.height) / 2
					+ playLayoutParams.height - ScreenUtil.dpToPx(30.0F);
		} else {
			guideLayoutParams.leftMargin = (screenWidth - playLayoutParams.width) / 2
					+ ScreenUtil.dpToPx(10.0F);
			// When the gap beside the play area is under 160dp, the bubble is placed from the play
			// area's bottom margin instead of from a centred play area.
			if (isTopSpaceSmall()) {
				guideLayoutParams.topMargin = screenHeight - playLayoutParams.bottomMargin
						- ToastUtil.getStatusBarHeight(this) - ScreenUtil.dpToPx(30.0F);
			} else {
				guideLayoutParams.topMargin = (screenHeight - playLayoutParams.height
						- ToastUtil.getStatusBarHeight(this)) / 2
						+ playLayoutParams.height - ScreenUtil.dpToPx(30.0F);
			}
		}
		// guideBubble and guideLayoutParams must be assigned before this runs; the field
		// initializer leaves guideLayoutParams null.
		guideBubble.setLayoutParams(guideLayoutParams);
	}

	/**
	 * 竖屏时播放区域上下留白是否不足160dp
	 */
	private boolean isTopSpaceSmall() {
		// Example: screenHeight 1920, play height 1080 and a status bar of 60 give (1920 - 1080 -
		// 60) / 2 = 390 px in integer division; if dpToPx(160) returns 480, the result is true.
		return (screenHeight - playLayoutParams.height - ToastUtil.getStatusBarHeight(this)) / 2
				< ScreenUtil.dpToPx(160.0F);
	}

	@Override
	public void singleTouch() {
		// Only landscape toggles the title and menu; in portrait a tap changes nothing here, and
		// menuVisible tracks what the last toggle showed.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (menuVisible) {
				titleLayout.setVisibility(View.GONE);
				menuLayout.setVisibility(View.GONE);
				menuVisible = false;
			} else {
				titleLayout.setVisibility(View.VISIBLE);
				menuLayout.setVisibility(View.VISIBLE);
				menuVisible = true;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}
		// The extras are cast to String; a missing path extra leaves filename null, and the length
		// call then throws a NullPointerException.
		videoInfo.filename = (String) intent
				.getSerializableExtra("local_media_play_path");
		videoInfo.filename_length = videoInfo.filename.length();
		localFileName = (String) intent
				.getSerializableExtra("local_media_play_filename");
		mediaPlayerName = (String) intent
				.getSerializableExtra("mpName");
		videoInfo.mode = 2;
		videoInfo.yuv2rgb_status = 0;
		// The player view becomes the content view first; the overlay inflated next is added to
		// playerLayout so that it fills it.
		rootView3 = createPlayerView();

		setContentView(rootView3);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rootView = LinearLayout.inflate(this,
				R.layout.online_player_layout, null);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		playerLayout.addView(rootView, lp);
		animationView = (ImageView) rootView.findViewById(R.id.animation_view);
		animationView.setVisibility(View.GONE);
		titleLayout = (RelativeLayout) rootView
				.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
		leftTitleText = (TextView) rootView
				.findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
		centerTitleText = (TextView) rootView
				.findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
		rightTitleText = (TextView) rootView
				.findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));
		playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
		playStopButton.setTag("stop");
		playSeekBar = (SeekBar) rootView.findViewById(R.id.local_play_seek);
		titleLayout.setBackgroundResource(R.color.common_black);
		menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
		// 初始化操作
		playSeekBar.setProgress(0);
		playSeekBar.setOnSeekBarChangeListener(seekBarListener);
		// Looked up on the activity, not on rootView, so these views must be reachable from the
		// content view once the overlay is attached.
		guideImage = (ImageView) findViewById(R.id.play_guide_image);
		guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
		guideLayout.setOnClickListener(this);
		guideLayout.setVisibility(View.GONE);
		guideAnimation = (AnimationDrawable) guideImage.getBackground();
		playStopButton.setOnClickListener(this);
		rightTitleText.setVisibility(View.VISIBLE);
		rightTitleText.setText(R.string.save);
		leftTitleText.setOnClickListener(this);
		rightTitleText.setOnClickListener(this);
		surface.setTouch(this);
		rightTitleText.setClickable(false);
		downloadManager = new FileDownloadHandler(this);

		trafficStateLayout = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.play_traffic_state, null);
		trafficSpeedText = (TextView) trafficStateLayout
				.findViewById(R.id.traffic_state_speed);
		trafficCountText = (TextView) trafficStateLayout
				.findViewById(R.id.traffic_state_count);
		trafficSpeedText.setText("");
		trafficCountText.setText("");
		setProgressLayout(0);
		// 显示正在加载的进度条
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.newInstance(this);
		}
		progressDialog.show();
		// VideoStart's return code goes to handler as a message what, the same way notify_status
		// forwards nonzero statuses.
		int retVal = VideoStart(videoInfo);
		handler.sendEmptyMessage(retVal);
		
		AlarmFetcher alarmFetcher = new AlarmFetcher(this);
		// The media name request runs after playback has been started; its result goes to a
		// MediaNameListener given this activity.
		alarmFetcher.fetch(localFileName, new MediaNameListener(this));
	}

	@Override
	public void sendCMD(int command, Bundle params) {

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and ignored while the video is neither playing nor finished. Otherwise
		// the activity finishes and runs the failure cleanup; false is returned, as it is for
		// every other key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isPlaying && !isFinished) {
				return true;
			}
			finish();
			setupProgressViews();
		}
		return false;
	}

	/**
	 * Does its work only while ready is false, which notify_status sets for status 0 and clears
	 * for any other status. It marks devices for refresh and records displayMode bytes when a
	 * device id exists. It also stops a playing video and forwards VideoStop's code to handler.
	 */
	private void setupProgressViews() {// 播放失败了
		Logger.d("dzp", "-----playHasError-----" + ready);
		if (!ready) {
			AppSettings.getInstance(this).setNeedRefreshDevice(true);
			DeviceIdProvider.getInstance();
			if (DeviceIdProvider.getDeviceId(this) != null) {
				ToastUtil.context = this;
				ToastUtil.recordBytes(displayMode, DeviceIdProvider.getDeviceId(this));
			}
			if (isPlaying) {
				int retVal = VideoStop();
				handler.sendEmptyMessage(retVal);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == rightTitleText) {
			String dirpath = AppSettings.alarmDir + "/" + ServerConfig.authUser
					+ "/" + localFileName;
			ToastUtil.createDir(dirpath);
			// Same path rule as saveVideo, including the leading slash that substring keeps.
			String paths = videoInfo.filename.substring(videoInfo.filename
					.lastIndexOf("/"));
			String path = dirpath + "/" + paths;
			File temp = new File(path);
			if (temp.exists()) {// 本地已经存在这个文件
				ToastUtil.show(this, R.string.file_live);
				return;

			} else {
				if (NetworkUtil.isNetworkAvailable(this)) {
					if (progressDialog == null) {
						progressDialog = CustomProgressDialog.newInstance(this);
					}
					progressDialog.show();
					downloadManager.downloadFile(videoInfo.filename, path,
							new PlaybackTaskListener(this));

				} else {
					ToastUtil.show(this, R.string.no_ner);
				}
			}

		} else if (v == leftTitleText) {
			Logger.d("hss", "isplaying-------->" + String.valueOf(isPlaying));
			Logger.d("hss", "isfinished------->" + String.valueOf(isFinished));
			// Same gate as the back key: the title back button does nothing until the video is
			// playing or finished.
			if (isPlaying || isFinished) {
				finish();
				setupProgressViews();

			}

		} else if (v == playStopButton) {

			Logger.d("test", "暂停开始是的isfinished" + isFinished);
			// Three cases: a finished video restarts from position 0 with a fresh VideoStart and a
			// re-enabled seek bar, a paused one resumes, and a playing one pauses.
			if (isFinished) {
				surface.setTouch(this);
				paused = false;
				if (progressDialog == null) {
					progressDialog = CustomProgressDialog.newInstance(this);
				}
				progressDialog.show();// 重新播放的进度条
				int retVal = VideoStart(videoInfo);
				handler.sendEmptyMessage(retVal);// 重新启动播放
				playStopButton
						.setImageResource(R.drawable.local_pause_btn);
				playStopButton.setTag("stop");
				isFinished = false;
				playSeekBar.setProgress(0);
				playSeekBar.setOnSeekBarChangeListener(seekBarListener);
				playSeekBar.setEnabled(true);
			} else if (paused) {
				paused = false;
				playStopButton
						.setImageResource(R.drawable.local_pause_btn);
				playStopButton.setTag("stop");
				int retVal = VideoPlay();
				Logger.d("dzp", "---视屏播放" + retVal);
			} else {
				paused = true;
				playStopButton
						.setImageResource(R.drawable.local_play_btn);
				playStopButton.setTag("play");
				int retVal = VideoPause();
				Logger.d("dzp", "---视屏暂停" + retVal);
			}

		} else if (v == guideLayout) {
			AppSettings.getInstance(this).setPlayGuide(false);
			guideAnimation.stop();
			guideLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// The player is destroyed before the base class tears down the activity.
		PlayerDestroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void notify_close() {
		Logger.d("zzh", "===>notify_close");
		// Posts message 211 after half a second.
		Message msg = Message.obtain();
		msg.what = 211;
		messageHandler.sendMessageDelayed(msg, 500);
	}

	@Override
	public void display(int w, int h, float start, float end, int disp_mode) {
		// Frames reported while paused are dropped entirely, so the buffer values, displayMode and
		// message 206 stay as they were.
		if (!paused) {
			super.display(w, h, start, end, disp_mode);
			bufferEnd = end;
			bufferStart = start;
			rightTitleText.setClickable(true);
			Logger.d("zzh", "= = " + start + "= = " + end + "= = " + disp_mode);

			// Example: start 3.2 and end 3.5 differ by 0.3, which is under 0.5, so the surface's
			// touch listener is removed.
			if (end - start < 0.5) {

				surface.setOnTouchListener(null);

			}
			this.displayMode = disp_mode;

			Message msg = Message.obtain();
			msg.what = 206;
			if (messageHandler != null) {
				messageHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		messageHandler.removeMessages(210);
		if (frameBitmap != null && !frameBitmap.isRecycled()) {
			frameBitmap.recycle();
			frameBitmap = null;
		}
		playStopButton.setImageResource(R.drawable.local_play_btn);
		playStopButton.setTag("play");
		surface.release();
		rootView = null;
	}

	@Override
	protected final void onPortrait() {
		isLandscape = false;
		trafficStateLayout.setVisibility(View.VISIBLE);
		// Portrait always uses the shorter screen side as width and the longer side as height,
		// whatever order ScreenUtil reports them in. For example, 1920x1080 gives 1080 wide by
		// 1920 tall.
		playLayoutParams.width = Math.min(ScreenUtil.screenWidth,
				ScreenUtil.screenHeight);
		playLayoutParams.height = Math.max(ScreenUtil.screenWidth,
				ScreenUtil.screenHeight);
		playPlayLayout.setLayoutParams(playLayoutParams);
		rootView.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.VISIBLE);
		menuLayout.setVisibility(View.VISIBLE);
		Message msg = Message.obtain();
		msg.what = 203;
		if (messageHandler != null) {
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * 播放的UI控制
	 */
	@Override
	protected void notify_status(int status, int w, int h) {
		super.notify_status(status, w, h);
		switch (status) {
		case 0:
			Logger.d("hss", "notify事件");
			ready = false;
			if (w > 0 && h > 0) {
				videoWidth = w;
				videoHeight = h;
				playLayoutParams.width = Math.min(ScreenUtil.screenWidth,
						ScreenUtil.screenHeight);
				playLayoutParams.height = Math.max(ScreenUtil.screenWidth,
						ScreenUtil.screenHeight);
				Message msg = Message.obtain();
				msg.what = 200;
				if (messageHandler != null) {
					messageHandler.sendMessage(msg);
				}
			}
			break;
		default:
			ready = true;
			handler.sendEmptyMessage(status);
			break;

		}
	}

	@Override
	protected final void onLandscape() {
		isLandscape = true;
		trafficStateLayout.setVisibility(View.GONE);
		playLayoutParams.width = Math.max(ScreenUtil.screenWidth,
				ScreenUtil.screenHeight);
		playLayoutParams.height = Math.min(ScreenUtil.screenWidth,
				ScreenUtil.screenHeight);
		playPlayLayout.setLayoutParams(playLayoutParams);
		rootView.setVisibility(View.VISIBLE);
		menuVisible = true;
		Message msg = Message.obtain();
		msg.what = 203;
		if (messageHandler != null) {
			messageHandler.sendMessage(msg);
		}

	}

	@Override
	public Handler getUIHandler() {
		return null;
	}


	// Accessors for the handlers that work for this activity.

	public static boolean isInitialized(OnlineMediaPlayActivity a) {
		return a.initialized;
	}

	public static boolean isFirstRun(OnlineMediaPlayActivity a) {
		return a.firstRun;
	}

	public static TestSurface getSurface(OnlineMediaPlayActivity a) {
		return a.surface;
	}

	public static RelativeLayout getContainerLayout(OnlineMediaPlayActivity a) {
		return a.playPlayLayout;
	}

	public static RelativeLayout.LayoutParams getScreenLayoutParams(OnlineMediaPlayActivity a) {
		return a.playLayoutParams;
	}

	public static CustomProgressDialog getProgressDialog(OnlineMediaPlayActivity a) {
		return a.progressDialog;
	}

	public static RelativeLayout getGuideLayout(OnlineMediaPlayActivity a) {
		return a.guideLayout;
	}

	public static AnimationDrawable getGuideAnimation(OnlineMediaPlayActivity a) {
		return a.guideAnimation;
	}

	public static int getProgressValue(OnlineMediaPlayActivity a) {
		return a.progressValue;
	}

	public static TextView getInfoText(OnlineMediaPlayActivity a) {
		return a.hintText;
	}

	public static Bitmap getFrameBitmap(OnlineMediaPlayActivity a) {
		return a.frameBitmap;
	}

	public static SeekBar getPlaySeekBar(OnlineMediaPlayActivity a) {
		return a.playSeekBar;
	}

	public static float getBufferStart(OnlineMediaPlayActivity a) {
		return a.bufferStart;
	}

	public static float getBufferEnd(OnlineMediaPlayActivity a) {
		return a.bufferEnd;
	}

	public static ImageView getPlayStopButton(OnlineMediaPlayActivity a) {
		return a.playStopButton;
	}

	public static boolean isPaused(OnlineMediaPlayActivity a) {
		return a.paused;
	}

	public static int getPlayIndex(OnlineMediaPlayActivity a) {
		return a.playIndex;
	}

	public static Handler getHandler(OnlineMediaPlayActivity a) {
		return a.handler;
	}

	public static String getMediaPlayerName(OnlineMediaPlayActivity a) {
		return a.mediaPlayerName;
	}

	public static String getLocalFileName(OnlineMediaPlayActivity a) {
		return a.localFileName;
	}

	/**
	 * Stores v as given, so passing true sets firstRun.
	 */
	public static void clearFirstRun(OnlineMediaPlayActivity a, boolean v) {
		a.firstRun = v;
	}

	public static void clearProgressDialog(OnlineMediaPlayActivity a, CustomProgressDialog v) {
		a.progressDialog = v;
	}

	public static void setPlaying(OnlineMediaPlayActivity a, boolean v) {
		a.isPlaying = v;
	}

	public static void setFinished(OnlineMediaPlayActivity a, boolean v) {
		a.isFinished = v;
	}

	public static void setProgressValue(OnlineMediaPlayActivity a, int v) {
		a.progressValue = v;
	}

	public static void clearBufferStart(OnlineMediaPlayActivity a, float v) {
		a.bufferStart = v;
	}

	public static void setPaused(OnlineMediaPlayActivity a, boolean v) {
		a.paused = v;
	}

	public static void setPlayIndex(OnlineMediaPlayActivity a, int v) {
		a.playIndex = v;
	}

	public static void setVideoReady(OnlineMediaPlayActivity a, boolean v) {
		a.videoReady = v;
	}

	public static boolean isErrorState(OnlineMediaPlayActivity a) {
		return a.lastError != 0;
	}
}
