/*
 * Abstract video page that drives native playback and paints decoded frames into a
 * VideoViewSurface. createPlayerView inflates the themed layout and wires the views. enter starts
 * native init on a new thread, takes a screen wake lock and resumes, and leave pauses and releases
 * the lock. Native callbacks into onShowBitmap size the layout on the first frame, copy pixels
 * into lastFrame and post messages that PlayerMessageHandler2 handles through uiHandler. Flags
 * such as isPaused, isTimedOut, isReady and timeoutEnabled are shared with the tasks and handlers
 * in this package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.ui.playvedio.VideoViewSurface;
import com.quavivex.android.play.BasePlayerActivity;

 public abstract class VideoPlayerBase extends BasePlayerActivity {
	 
	/**
	 * Message codes for uiHandler. 104 and 107 match the codes CameraMessageHandler handles for
	 * the recording tick and closing the player.
	 */
	protected static final int MSG_LAYOUT_PLAYER = 100;
	protected static final int MSG_RENDER_FRAME = 101;
	protected static final int MSG_FRAME_READY = 102;
	protected static final int MSG_FRAME_DRAW = 103;
	protected static final int MSG_TIMER_TICK = 104; 
	protected static final int MSG_PLAYER_EVENT = 105;
	protected static final int MSG_PLAYER_STATE = 106;
	protected static final int MSG_EXIT = 107;
	protected static final int MSG_TIMEOUT = 108;
	protected static final int MSG_INIT_FAILED = 109;

	protected static final int MSG_ERROR_CODE = 205;
 
    /**
     * Created in createPlayerView; leave dereferences it unconditionally, so the view must exist
     * before leave runs.
     */
    VideoViewSurface surfaceView = null; 
	private View rootView4;
    protected RelativeLayout playerLayout;
    protected LinearLayout playerCenterLayout;
	protected LinearLayout.LayoutParams videoLayoutParams = null;
    protected LinearLayout.LayoutParams playLayoutParams = null;
    protected RelativeLayout playerPlayLayout;
    protected TextView titleView;
    protected RelativeLayout progressLayout;
    public final static int MODE_PLAY = 1;
    public final static int MODE_RECORD = 2; 
    /**
     * leave sets isPaused and enter clears it; CameraMessageHandler also reads it to keep the
     * recording overlay hidden. isTimedOut is set only by MSG_TIMEOUT.
     */
    protected boolean isPaused = false;
    protected boolean isFinished = false;
    protected boolean isTimedOut = false;
    /**
     * One-shot latches cleared by the first frame; nothing here sets them back.
     */
    private boolean needsSizing = true;
    private boolean needsFirstDraw = true;
    int pendingCount;
    protected TextView progressText;
    protected boolean timeoutEnabled = true;
    protected boolean isReady;
    protected boolean isBusy = false;
    String statusText = "";
    /**
     * Set when leave runs while already paused, so the next enter only schedules a redraw of the
     * held frame instead of refreshing playback.
     */
    private boolean resumePending = false;
    public int playState = -2;
	 
    /**
     * Copied from ScreenUtil when the view is built; the first-frame sizing uses these copies.
     */
    int screenWidth;
    int screenHeight;
    boolean isClosed = false;
    PowerManager.WakeLock wakeLock;
	/**
	 * SnapshotSaveTask reads its device's puidChannelNo to build the capture path, so it must be
	 * set before a snapshot is saved without a folder.
	 */
	ChannelInfo2 channelInfo;
	/**
	 * Allocated at the first frame's size and reused; its monitor guards pixel writes against
	 * drawing.
	 */
	Bitmap lastFrame;
	 
	public VideoPlayerBase(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * Split-out form of the wiring createPlayerView does inline, and it needs rootView4 to be
	 * inflated first.
	 */
	private void initViews() {
		initTitle();
		initPlayerLayout();
		initProgress();
	}

	// 在后台线程保存画面
	private void saveFrame(Bitmap bitmap, ChannelInfo2 channel, String folderPath, String fileName) {
		new Thread(new SnapshotSaveTask(this, folderPath, bitmap, fileName)).start();
	}

	/**
	 * Shows the frame, flips the view from 0 to 90, then saves it; the null folder and name select
	 * the timestamped capture path in SnapshotSaveTask.
	 */
	private void showSnapshot(ImageView view, Bitmap bitmap, String folderPath, String fileName) {
		view.setImageBitmap(bitmap);
		new ImageFlipper(view).flip(0.0F, 90.0F);
		saveFrame(bitmap, this.channelInfo, null, null);
	}

	private static void checkSingleton(String tag, String message, boolean flag) {
		if (mSingleton == null) {
		}
	}

	/**
	 * Uses the same sizing as the first branch of onShowBitmap: the play area takes the screen
	 * width and keeps the frame's aspect ratio, and the video view is scaled by fitScale.
	 */
	private void resizePlayer(int width, int height) {
		if (!this.isFinished && this.needsSizing && width >= 0) {
			this.needsSizing = false;
			this.playLayoutParams.width = this.screenWidth;
			this.playLayoutParams.height = this.screenWidth * height / width;
			float scale = surfaceView.fitScale(this.screenHeight, this.screenWidth, width, height);
			this.videoLayoutParams.width = (int) (width * scale);
			this.videoLayoutParams.height = (int) (scale * height);
			Message msg = Message.obtain();
			msg.what = MSG_LAYOUT_PLAYER;
			uiHandler.sendMessage(msg);
		}
	}

	private void initTitle() {
		titleView = (TextView)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("title","id"));
	}

	private void initPlayerLayout() {
		this.playerLayout = (RelativeLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("player_layout","id"));
		this.playerCenterLayout = (LinearLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("palyer_center_layout","id"));
		this.playerPlayLayout = (RelativeLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("player_play_layout","id"));
		this.surfaceView = new VideoViewSurface(activity);
		this.surfaceView.setKeepScreenOn(true);
        this.playLayoutParams = (LinearLayout.LayoutParams) this.playerPlayLayout.getLayoutParams();
        this.videoLayoutParams = new LinearLayout.LayoutParams(-1, -1);
		RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
		localLayoutParams.addRule(13);
		this.playerPlayLayout.addView(this.surfaceView, localLayoutParams);
		this.playerPlayLayout.setVisibility(View.INVISIBLE);
		this.screenWidth = ScreenUtil.screenWidth;
		this.screenHeight = ScreenUtil.screenHeight;
	}

	private void initProgress() {
		this.progressLayout = (RelativeLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("progress_layout","id"));
		this.progressText = ((TextView)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("progerss_text","id")));
		this.progressLayout.setVisibility(View.VISIBLE);
	}
 
	/**
	 * 事件回调接口。
	 * 	type 事件类型
	 * 	arg0 事件参数 如 错误码或 状态
	 * 
	 * @param type
	 * @param arg0
	 */
	@Override
	protected void onListenerEvent(int type, int arg0) { 
	}

	/**
	 * 画面数据回调：首次回调时按画面大小调整布局，之后把像素写入位图并通知刷新。
	 */
	@Override
	protected final void onShowBitmap(int pos, int[] buff, int len, int step,
			int pixelPerPack, int PixelStride, int width, int height) 
	{  
		// Worked example: screenWidth 1080 and a 1280x720 frame give a play area 1080 wide and
		// 1080*720/1280 = 607 high after integer division. A negative width skips sizing.
		if (!this.isFinished && this.needsSizing && width >= 0) {
			this.needsSizing = false;
			this.playLayoutParams.width = this.screenWidth;
			this.playLayoutParams.height = this.screenWidth * height / width;
			float scale = surfaceView.fitScale(this.screenHeight, this.screenWidth, width, height);
			this.videoLayoutParams.width = (int) (width * scale);
			this.videoLayoutParams.height = (int) (scale * height);
			Message msg = Message.obtain();
			msg.what = MSG_LAYOUT_PLAYER;
			uiHandler.sendMessage(msg);
		}
 
		// Once timed out, frames are neither copied nor drawn.
		if (this.isTimedOut) {
			return;
		}
 
		// Created only once, at the first frame's width and height.
		if (this.lastFrame == null) {
			this.lastFrame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		try {
			synchronized (this.lastFrame) {
				// Bitmap.setPixels takes pixels, offset, stride, x, y, width and height, so here
				// len is the offset, step the stride, and pixelPerPack and PixelStride the x and y
				// origin.
				this.lastFrame.setPixels(buff, len, step, pixelPerPack, PixelStride, width, height);
			}
			Message msg = Message.obtain();
			msg.what = MSG_RENDER_FRAME;
			uiHandler.sendMessage(msg);
			// MSG_FRAME_READY is posted only after the first successful copy.
			if (this.needsFirstDraw) {
				this.needsFirstDraw = false;
				msg = Message.obtain();
				msg.what = MSG_FRAME_READY;
				uiHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
 
	/**
	 * Casts ctx to Activity, so any other object throws ClassCastException.
	 */
	@Override
	public View createViewFor(Object ctx, int index) {
	    return createPlayerView((Activity)ctx,index);
	}
	
	/**
	 * Inflates the themed layout and resolves each view by name through changeTheme. A layout
	 * missing one of these ids leaves a null field, and the calls that follow then fail.
	 */
	public View createPlayerView(Activity act,int type)
	{
		rootView4 = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "player_layout");
		  
		titleView = (TextView)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("title","id")); 
		this.playerLayout = (RelativeLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("player_layout","id"));
		this.playerCenterLayout = (LinearLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("palyer_center_layout","id"));
	
		this.playerPlayLayout = (RelativeLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("player_play_layout","id"));
	 
		this.surfaceView = new VideoViewSurface(activity);
		this.surfaceView.setKeepScreenOn(true);
 
        // This cast needs player_play_layout to sit in a LinearLayout. It is the same params
        // object that onShowBitmap resizes and MSG_LAYOUT_PLAYER reapplies.
        this.playLayoutParams = (LinearLayout.LayoutParams) this.playerPlayLayout.getLayoutParams();
        this.videoLayoutParams = new LinearLayout.LayoutParams(-1, -1);
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and rule 13 is CENTER_IN_PARENT, which
		// centres the surface in the play layout.
		RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
		localLayoutParams.addRule(13);
		
		this.playerPlayLayout.addView(this.surfaceView, localLayoutParams);
		// Stays INVISIBLE until the first frame's MSG_LAYOUT_PLAYER shows it at the computed size.
		this.playerPlayLayout.setVisibility(View.INVISIBLE);
		this.screenWidth = ScreenUtil.screenWidth;
		this.screenHeight = ScreenUtil.screenHeight;  
 
		this.progressLayout = (RelativeLayout)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("progress_layout","id"));
		this.progressText = ((TextView)rootView4.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("progerss_text","id"))); 
		// Starts visible and is hidden by hideProgress on timeout, on closePlayer, or when the
		// owner gets code 7.
		this.progressLayout.setVisibility(View.VISIBLE);
		return rootView4;
	}
	
	/**
	 * Does nothing before the view is built; otherwise it sets the progress layout to GONE.
	 */
	public final void hideProgress(int visibility) {
		if (this.progressLayout == null) return;
		this.progressLayout.setVisibility(View.GONE);
	}
 
	/**
	 * Removes only a pending MSG_TIMEOUT; a timeout already handled stays latched in isTimedOut.
	 */
	protected final void cancelTimeout() {
		this.uiHandler.removeMessages(MSG_TIMEOUT);
	}
 
	@Override
	public final void onMessage(int what, Bundle params)
	{
	}
	
	public abstract void refreshPlayback();
	
	protected abstract void onPlaybackChanged(boolean isPlaying);
	protected abstract void onPlayerReady();
	protected abstract void handleExtraMessage(Message msg);
 
	/**
	 * Initialised during construction through Handler's no-argument constructor, so it binds to
	 * the constructing thread's Looper, and that thread must have one.
	 */
	Handler uiHandler = new PlayerMessageHandler2(this);
 
	public abstract void onStatusChanged(boolean paramBoolean, int paramInt);
	 
	/**
	 * Each call sets mSingleton and starts a new PlayerInitTask thread.
	 */
	@Override
	public int enter(PageEvent request) {
		mSingleton = this;
		 
		new Thread(new PlayerInitTask(this)).start(); 

		// 保持屏幕常亮
		PowerManager  pm = (PowerManager) ((BaseBusinessActivity)activity).getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright until leave releases it, and a
		// new lock object is made on every enter.
		this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyTag");
		wakeLock.acquire();

		// Three cases: after a leave that came while already paused, only a redraw of lastFrame is
		// scheduled one second later; after a normal pause, isPaused is cleared and playback
		// refreshed; on a first entry, neither happens.
		if (this.resumePending) {
			if ((this.surfaceView != null) && (this.lastFrame != null)) {
				Message msg = Message.obtain();
				msg.what = MSG_RENDER_FRAME;
				this.uiHandler.sendMessageDelayed(msg, 1000L);
			}
			this.resumePending = false;
		} else if (this.isPaused) {
			this.isPaused = false;
			this.surfaceView.setIsPause(false);
			refreshPlayback();
		}
		return 0;
	} 

	/**
	 * Must follow an enter, because wakeLock is created there and released below.
	 */
	@Override
	public int leave(PageEvent request)
	{
		super.leave(request);
		// The first leave pauses the surface and refreshes playback unless timed out, while a
		// leave that comes while already paused only marks resumePending.
		if (!this.isPaused) {
			this.isPaused = true;
			this.surfaceView.setIsPause(true); 
			if (!this.isTimedOut)
				refreshPlayback();
		} else {
			this.resumePending = true;
		}
		// With reference counting off, this single release drops the lock however many times it
		// was acquired.
		wakeLock.setReferenceCounted(false);
		wakeLock.release();
		return 0;
	} 

	/**
	 * Hides progress, then calls leave on the activity's current page, which runs the leave above
	 * when this page is current.
	 */
	public final void closePlayer(boolean animate) {
		hideProgress(View.GONE);
		((BaseBusinessActivity) this.activity).curPage.leave(null);
	}
}
