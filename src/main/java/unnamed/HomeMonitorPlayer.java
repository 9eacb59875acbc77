/*
 * Plays a live camera channel and layers camera controls over the base player view. startPlay
 * sends a request with this player as the callback; onResult stores the BillingRecord that comes
 * back and starts a PlayStartTask thread. createPlayerView inflates the overlay and binds the menu
 * (play/stop, screenshot, record, PTZ toggle), the recording badge and two PTZ panels; it needs
 * hasPtzPermission set beforehand, because the PTZ toggle's visibility is decided during binding.
 * Touches on the PTZ buttons pass through a bounded queue to nativePtzSendCmd. Base-player events
 * and delayed status flags go as Messages to CameraMessageHandler, while isBusy and
 * isRecordingBusy make repeated taps do nothing until the pending work is done.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;

public final class HomeMonitorPlayer extends VideoPlayerBase implements View.OnClickListener, View.OnTouchListener, TaskCallback {
    public static final String TAG = "HomeMonitorPlayer";
    /**
     * Multiplier applied to zoomLevel to form the PTZ step sent with each command, e.g. zoomLevel
     * 2 gives 2.8, sent as "3".
     */
    private static final float ZOOM_FACTOR = 1.4F;

    private LinearLayout menuLayout;
    private ImageView playStopButton;
    private ImageView screenshotButton;
    private ImageView recordButton;
    private ImageView cloudTerraceButton;
    private ImageView animationView;
    private LinearLayout cloudOperateLayout;
    private ImageView cloudAngleLeftButton;
    private ImageView cloudAngleRightButton;
    private ImageView cloudAngleUpButton;
    private ImageView cloudAngleDownButton;
    private ImageView cloudLensEnlargeButton;
    private ImageView cloudLensReduceButton;
    private LinearLayout playerFloatLandLayout;
    private ImageView cloudAngleLeftLandButton;
    private ImageView cloudAngleRightLandButton;
    private ImageView cloudAngleUpLandButton;
    private ImageView cloudAngleDownLandButton;
    private ImageView cloudLensEnlargeLandButton;
    private ImageView cloudLensReduceLandButton;
    RelativeLayout cameraLayout;
    private ImageView cameraLayoutDot;
    TextView cameraLayoutTime;
    /**
     * Null until bindPlayerViews creates it as WRAP_CONTENT params, so updateCameraLayoutPosition
     * must not run before createPlayerView has bound the views.
     */
    private RelativeLayout.LayoutParams cameraLayoutParams = null;
    /**
     * Copied from the channel in setPlayInfo; read by bindTitleView and refreshMenuVisibility to
     * show or hide the PTZ toggle button.
     */
    boolean hasPtzPermission = false;
    /**
     * True while a PTZ panel is open; it moves the player to the bottom on short screens and
     * changes where the recording badge is placed.
     */
    private boolean cloudPanelExpanded = false;
    private boolean isLandscape = false;
    boolean isFullScreen = false;
    int recordDuration = 0;
    /**
     * Set when a record tap starts a native start or stop, and cleared by updateRecordButton, so
     * taps that come in between do nothing.
     */
    boolean isRecordingBusy = false;
    private String recordTime;
    private View rootView5;
    BillingRecord playbackInfo;
    /**
     * Holds at most 20 commands; add throws IllegalStateException once it is full, so every add in
     * this class is followed by a poll under the same lock.
     */
    ArrayBlockingQueue<PtzCommand> commandQueue = new ArrayBlockingQueue<PtzCommand>(20);
    private Thread workerThread;
    private int zoomLevel;
    /**
     * Receives base-player event types from onListenerEvent, and the delayed what=104 status
     * message from postDelayedStatus.
     */
    Handler handler = new CameraMessageHandler(this);
    /**
     * Attached to both the player layout and the surface view by setTouchListeners.
     */
    View.OnTouchListener touchListener = new PlayerTouchListener(this);

    private HomeMonitorPlayer(BaseBusinessActivity activity) {
        super(activity);
    }

    /**
     * Runs the file work on the calling thread, so callers that must not block use
     * saveBitmapAsync. The file name is TAG followed by the channel id, e.g. channel "abc" gives
     * "HomeMonitorPlayerabc", in the screenshot directory from AppSettings, which is created first
     * if needed.
     */
    void saveBitmap(final Bitmap bitmap, final ChannelInfo2 channelInfo) {
        String shotDir = AppSettings.getInstance(super.activity).getShotFilePath();
        ToastUtil.createDir(shotDir);
        ToastUtil.saveBitmap(bitmap, shotDir, TAG + channelInfo.channel.channelId);
    }

    /**
     * Hands the bitmap and channel to a PlayerStopTask on a new thread; handleBack passes nulls
     * for both when no SD card is present.
     */
    private void saveBitmapAsync(Bitmap bitmap, ChannelInfo2 channelInfo, boolean unused) {
        (new Thread(new PlayerStopTask(this, bitmap, channelInfo))).start();
    }

    /**
     * Must run before createPlayerView, since bindTitleView reads hasPtzPermission to decide
     * whether the PTZ toggle shows.
     */
    private void setPlayInfo(ChannelInfo2 channelInfo) {
        super.channelInfo = channelInfo;
        this.hasPtzPermission = channelInfo.channel.hasPtz;
        Logger.log("jmr", "是否有云台步长控制权限:" + this.hasPtzPermission);
    }

    /**
     * Hides the recording badge, queues a false status for one second later, shows the given
     * string resource as a toast, and then moves the badge, which needs bindPlayerViews to have
     * run.
     */
    void hideCameraLayout(int messageId) {
        if (this.cameraLayout != null) {
            this.cameraLayout.setVisibility(View.GONE);
        }

        this.postDelayedStatus(false);
        ToastUtil.show(super.activity, messageId);
        this.updateCameraLayoutPosition();
    }

    // Queues a PTZ command; the step is the zoom level scaled by ZOOM_FACTOR, rounded half-up
    private void sendPtzCommand(int commandCode) {
        // Each call builds a fresh command carrying this player, so commands never share state.
        PtzCommand ptzCommand = new PtzCommand(this);
        ptzCommand.command = String.valueOf(commandCode);
        // The float product goes through String before BigDecimal so it rounds the printed value,
        // and rounding mode 4 is half-up: zoomLevel 0 gives "0", 1 gives 1.4 and "1", and 2 gives
        // 2.8 and "3".
        ptzCommand.param = String.valueOf((new BigDecimal(String.valueOf((float)this.zoomLevel * ZOOM_FACTOR))).setScale(0, 4));
        // Locking the queue makes the add and the poll a single step with respect to any other
        // code that uses the same lock.
        synchronized (this.commandQueue) {
            this.commandQueue.add(ptzCommand);
            if (!this.commandQueue.isEmpty()) {
                // Takes the head of the queue, which after the add above is never empty, and
                // passes its code and step to the native sender on the calling thread.
                ptzCommand = (PtzCommand) this.commandQueue.poll();
                nativePtzSendCmd(0, ptzCommand.command, ptzCommand.param, "0");
            }

        }
    }

    /** The record button after a recording started (true) or ended; it takes taps again. */
    void updateRecordButton(boolean recording) {
        this.recordButton.setImageResource(recording ? R.drawable.video_btn_record_sel : R.drawable.video_btn_record_nar);
        this.isRecordingBusy = false;
    }

    /**
     * Only forwards to updateRecordButton, so it also clears isRecordingBusy.
     */
    void setRecording(boolean recording) {
        updateRecordButton(recording);
    }

    /**
     * Turns taps on or off for the menu layout and all four of its buttons together; bindTitleView
     * leaves them off.
     */
    void setMenuClickable(boolean clickable) {
        this.menuLayout.setClickable(clickable);
        this.playStopButton.setClickable(clickable);
        this.screenshotButton.setClickable(clickable);
        this.recordButton.setClickable(clickable);
        this.cloudTerraceButton.setClickable(clickable);
    }

    /**
     * The flag goes into the message's obj, and CameraMessageHandler receives it one second after
     * this call, on the handler's thread.
     */
    final void postDelayedStatus(boolean status) {
        Message message = Message.obtain();
        message.what = 104;
        message.obj = status;
        this.handler.sendMessageDelayed(message, 1000L);
    }

    /**
     * Reads hasPtzPermission, so the PTZ toggle is shown only when setPlayInfo ran before this.
     */
    private void bindTitleView() {
        this.menuLayout = (LinearLayout) this.rootView5.findViewById(R.id.menu_layout);
        this.playStopButton = (ImageView) this.rootView5.findViewById(R.id.play_stop);
        this.screenshotButton = (ImageView) this.rootView5.findViewById(R.id.img_cut);
        this.recordButton = (ImageView) this.rootView5.findViewById(R.id.camera_float);
        this.cloudTerraceButton = (ImageView) this.rootView5.findViewById(R.id.cloud_terrace);
        this.menuLayout.setVisibility(View.VISIBLE);
        this.recordButton.setVisibility(View.VISIBLE);
        if (this.hasPtzPermission) {
            this.cloudTerraceButton.setVisibility(View.VISIBLE);
        } else {
            this.cloudTerraceButton.setVisibility(View.GONE);
        }

        this.playStopButton.setOnClickListener(this);
        this.screenshotButton.setOnClickListener(this);
        this.recordButton.setOnClickListener(this);
        this.cloudTerraceButton.setOnClickListener(this);
        // The buttons start unclickable even though they are visible; setMenuClickable(true)
        // elsewhere enables them.
        this.setMenuClickable(false);
    }

    /**
     * Sets up the recording badge: a dot that blinks and a time label, hidden until recording
     * shows it.
     */
    private void bindPlayerViews() {
        this.cameraLayout = (RelativeLayout) this.rootView5.findViewById(R.id.camara_layout);
        this.cameraLayoutDot = (ImageView) this.rootView5.findViewById(R.id.camara_layout_dot);
        this.cameraLayoutTime = (TextView) this.rootView5.findViewById(R.id.camara_layout_time);
        // Blinking recording indicator
        AlphaAnimation animation = new AlphaAnimation(0.1F, 1.0F);
        // Fades between 10% and 100% opacity every half second; repeat count -1 is
        // Animation.INFINITE and mode 2 is Animation.REVERSE, so the dot pulses back and forth
        // without stopping.
        animation.setDuration(500L);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        this.cameraLayoutDot.setAnimation(animation);
        animation.start();
        // Both dimensions are WRAP_CONTENT; updateCameraLayoutPosition later fills in only the
        // margins.
        this.cameraLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        this.cameraLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the PTZ panel shown under the player. Every arrow and lens button routes its touches
     * to onTouch and starts with its plain icon.
     */
    private void bindProgressViews() {
        this.cloudOperateLayout = (LinearLayout) this.rootView5.findViewById(R.id.cloud_operate_layout);
        this.cloudAngleLeftButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_left);
        this.cloudAngleRightButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_right);
        this.cloudAngleUpButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_up);
        this.cloudAngleDownButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_down);
        this.cloudLensEnlargeButton = (ImageView) this.rootView5.findViewById(R.id.cloud_lens_enlarge);
        this.cloudLensReduceButton = (ImageView) this.rootView5.findViewById(R.id.cloud_lens_reduce);
        this.cloudAngleLeftButton.setImageResource(R.drawable.cloud_left);
        this.cloudAngleRightButton.setImageResource(R.drawable.cloud_right);
        this.cloudAngleUpButton.setImageResource(R.drawable.cloud_up);
        this.cloudAngleDownButton.setImageResource(R.drawable.cloud_down);
        this.cloudLensEnlargeButton.setImageResource(R.drawable.cloud_enlarge);
        this.cloudLensReduceButton.setImageResource(R.drawable.cloud_reduce);
        this.cloudAngleLeftButton.setOnTouchListener(this);
        this.cloudAngleRightButton.setOnTouchListener(this);
        this.cloudAngleUpButton.setOnTouchListener(this);
        this.cloudAngleDownButton.setOnTouchListener(this);
        this.cloudLensEnlargeButton.setOnTouchListener(this);
        this.cloudLensReduceButton.setOnTouchListener(this);
        // Hidden until toggleCloudPanel or the PTZ button opens it.
        this.cloudOperateLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the landscape copy of the PTZ panel. Its buttons share onTouch, where each landscape
     * id has its own case.
     */
    private void bindLandscapeCloudViews() {
        this.playerFloatLandLayout = (LinearLayout) this.rootView5.findViewById(R.id.player_float_land_layout);
        this.cloudAngleLeftLandButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_left_land);
        this.cloudAngleRightLandButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_right_land);
        this.cloudAngleUpLandButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_up_land);
        this.cloudAngleDownLandButton = (ImageView) this.rootView5.findViewById(R.id.cloud_angle_down_land);
        this.cloudLensEnlargeLandButton = (ImageView) this.rootView5.findViewById(R.id.cloud_lens_enlarge_land);
        this.cloudLensReduceLandButton = (ImageView) this.rootView5.findViewById(R.id.cloud_lens_reduce_land);
        this.cloudAngleLeftLandButton.setImageResource(R.drawable.cloud_left);
        this.cloudAngleRightLandButton.setImageResource(R.drawable.cloud_right);
        this.cloudAngleUpLandButton.setImageResource(R.drawable.cloud_up);
        this.cloudAngleDownLandButton.setImageResource(R.drawable.cloud_down);
        this.cloudLensEnlargeLandButton.setImageResource(R.drawable.cloud_enlarge);
        this.cloudLensReduceLandButton.setImageResource(R.drawable.cloud_reduce);
        this.cloudAngleLeftLandButton.setOnTouchListener(this);
        this.cloudAngleRightLandButton.setOnTouchListener(this);
        this.cloudAngleUpLandButton.setOnTouchListener(this);
        this.cloudAngleDownLandButton.setOnTouchListener(this);
        this.cloudLensEnlargeLandButton.setOnTouchListener(this);
        this.cloudLensReduceLandButton.setOnTouchListener(this);
        // Both branches of the PTZ toggle keep this layout hidden, so only code outside this file
        // can show it.
        this.playerFloatLandLayout.setVisibility(View.GONE);
    }

    /**
     * Reapplies the menu visibility from bindTitleView, for when hasPtzPermission has changed
     * since the views were bound.
     */
    private void refreshMenuVisibility() {
        this.menuLayout.setVisibility(View.VISIBLE);
        this.recordButton.setVisibility(View.VISIBLE);
        if (this.hasPtzPermission) {
            this.cloudTerraceButton.setVisibility(View.VISIBLE);
        } else {
            this.cloudTerraceButton.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onStart2() {
    }

    /**
     * Does nothing while isBusy is set. A recording still running when playback is not paused is
     * stopped before the play state is refreshed, so the file is closed before the stream changes.
     */
    private void stopPlayback() {
        if (!this.isBusy) {
            this.isBusy = true;
            if (!this.isPaused && nativeIsRecording(0) == 1) {
                nativeRecordStop(0);
            }

            this.refreshPlayback();
        }
    }

    // Requests the stream address for the current channel; this instance is the callback
    @Override
    public final int startPlay(PlayItem item) {
        super.startPlay(item);
        // The answer comes back through onResult, which starts playback only if the result is a
        // BillingRecord.
        ChannelInfo request = new ChannelInfo();
        request.channelUrl = super.channelInfo.channel.channelId;
        // Only the channel id comes from the current channel; the other fields are fixed
        // placeholders with zero sizes.
        request.puName = "0.0.0.0";
        request.channelId = 0;
        request.width = 0;
        request.height = 0;
        ((BaseBusinessActivity) super.activity).getVauUrlUIAction.sendRequest(request, this);
        return 0;
    }

    @Override
    public final View createPlayerView(Activity activity, int index) {
        // The base view is built first because its playerLayout hosts the inflated overlay.
        super.rootView = super.createPlayerView(activity, index);
        this.rootView5 = LinearLayout.inflate(super.activity, R.layout.monitor_player_layout, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        // MATCH_PARENT in both directions, so the overlay covers the whole player layout.
        super.playerLayout.addView(this.rootView5, params);
        this.animationView = (ImageView) this.rootView5.findViewById(R.id.animation_view);
        this.animationView.setVisibility(View.GONE);
        // The bind steps all read from rootView5, so they must follow the inflate above.
        this.bindTitleView();
        this.bindPlayerViews();
        this.bindProgressViews();
        this.bindLandscapeCloudViews();
        return super.rootView;
    }

    /**
     * Keeps a reference to the thread that runs PlayStartTask; onResult calls this once per
     * BillingRecord it receives.
     */
    private void startWorkerThread() {
        this.workerThread = new Thread(new PlayStartTask(this));
        this.workerThread.start();
    }

    /**
     * Both views share a single listener, so touches on either go through the same
     * PlayerTouchListener.
     */
    private void setTouchListeners() {
        super.playerLayout.setOnTouchListener(this.touchListener);
        super.surfaceView.setOnTouchListener(this.touchListener);
    }

    @Override
    protected final void onListenerEvent(int index, int type) {
        // The base handling runs first. The event type then becomes the message's what code, and
        // the index is only logged.
        super.onListenerEvent(index, type);
        Logger.log("jmr", "index === " + index + " type=== " + type);
        Message message = Message.obtain();
        message.what = type;
        if (this.handler != null) {
            this.handler.sendMessage(message);
        }

    }

    @Override
    public final void onError(int code, String error) {
    }

    @Override
    protected final void handleExtraMessage(Message message) {
    }

    /**
     * Results of any other type, and null, are ignored, so playback starts only on a
     * BillingRecord.
     */
    @Override
    public final void onResult(Object result) {
        if (result != null && result instanceof BillingRecord) {
            this.playbackInfo = (BillingRecord) result;
            this.startWorkerThread();
        }

    }

    @Override
    public final void onProgress(Object result, int progress) {
    }

    /**
     * Positions the recording badge 10dp inside the left edge of the video and 30dp above its
     * bottom edge.
     */
    final void updateCameraLayoutPosition() {
        // When isFinished is set, the height of the screen is used for the horizontal margin and
        // its width for the vertical one, with the video params in place of the play params.
        if (this.isFinished) {
            // With screenHeight 1920, video width 1080 and density 3, leftMargin is (1920-1080)/2
            // + 30 = 450px.
            this.cameraLayoutParams.leftMargin = (super.screenHeight - super.videoLayoutParams.width) / 2 + ScreenUtil.dpToPx(10.0F);
            this.cameraLayoutParams.topMargin = (super.screenWidth - super.videoLayoutParams.height) / 2 + super.videoLayoutParams.height - ScreenUtil.dpToPx(30.0F);
        } else {
            this.cameraLayoutParams.leftMargin = (super.screenWidth - super.playLayoutParams.width) / 2 + ScreenUtil.dpToPx(10.0F);
            // With the PTZ panel open on a short screen the player sits at the bottom, so the
            // badge is measured up from the bottom margin rather than from the centred position.
            if (this.isLowScreenSpace() && this.cloudPanelExpanded) {
                this.cameraLayoutParams.topMargin = super.screenHeight - super.playLayoutParams.bottomMargin - ToastUtil.getStatusBarHeight(super.activity) - ScreenUtil.dpToPx(30.0F);
            } else {
                // For example, screenHeight 1920, play height 608, a 72px status bar and density 3
                // give (1920-608-72)/2 + 608 - 90 = 1138px.
                this.cameraLayoutParams.topMargin = (super.screenHeight - super.playLayoutParams.height - ToastUtil.getStatusBarHeight(super.activity)) / 2 + super.playLayoutParams.height - ScreenUtil.dpToPx(30.0F);
            }
        }

        // The same params object is reused, and setting it again asks the view to lay out with the
        // new margins.
        this.cameraLayout.setLayoutParams(this.cameraLayoutParams);
    }

    @Override
    protected final void onPlaybackChanged(boolean changed) {
    }

    @Override
    public final void onStatusChanged(boolean paused, int imageResId) {
        // isPaused, set here, blocks PTZ, recording and screenshots; the surface view gets the
        // same flag.
        this.playStopButton.setImageResource(imageResId);
        this.isPaused = paused;
        super.surfaceView.setIsPause(paused);
    }

    // True when the space left below the player is too small for the PTZ panel
    private boolean isLowScreenSpace() {
        // Half of the height that is left over is the space below a centred player; for example
        // (1920-608-72)/2 = 620px.
        int freeSpace = (super.screenHeight - super.playLayoutParams.height - ToastUtil.getStatusBarHeight(super.activity)) / 2;
        // At density 3, 160dp is 480px, so 620px counts as enough space. The same 160dp is the
        // bottom margin the PTZ toggle uses when space is short.
        return freeSpace < ScreenUtil.dpToPx(160.0F);
    }

    /**
     * Does the same as the record branch of onClick: no SD card gives a toast, and paused playback
     * or no network makes the tap do nothing.
     */
    private void toggleRecording() {
        if (!ToastUtil.isSdCardAvailable()) {
            ToastUtil.show(super.activity, R.string.sd_not_exit);
        } else if (!this.isPaused && NetworkUtil.isNetworkAvailable(super.activity)) {
            if (!this.isRecordingBusy) {
                this.isRecordingBusy = true;
                // Recordings go under cutDir, then the auth user, then the channel id.
                String recordDir = AppSettings.cutDir + File.separator + ServerConfig.authUser + File.separator + super.channelInfo.channel.channelId;
                // A native state of 0 starts a recording and any other value stops it.
                // isRecordingBusy stays set until updateRecordButton clears it.
                if (nativeIsRecording(0) == 0) {
                    this.recordDuration = 0;
                    // Gives a name of twelve digits with an underscore after the first six, which
                    // keeps files in time order within the directory.
                    this.recordTime = (new SimpleDateFormat("yyMMdd_HHmmss")).format(new Date());
                    ToastUtil.createDir(recordDir);
                    // The directory is created before the native call gets the "file:" path to the
                    // .mov file.
                    nativeRecordStart(0, "file:" + recordDir + File.separator + this.recordTime + ".mov", "10000000", "5000");
                } else {
                    nativeRecordStop(0);
                }
            }

        }
    }

    /**
     * Opening the panel on a short screen moves the player to the bottom and adds a 160dp margin
     * under it. Closing the panel centres the player and sets the margin back to zero.
     */
    private void toggleCloudPanel() {
        if (this.cloudPanelExpanded) {
            this.cloudPanelExpanded = false;
            this.playerFloatLandLayout.setVisibility(View.GONE);
            this.cloudOperateLayout.setVisibility(View.GONE);
            super.playerCenterLayout.setGravity(Gravity.CENTER);
            super.playLayoutParams.bottomMargin = ScreenUtil.dpToPx(0.0F);
        } else {
            this.cloudPanelExpanded = true;
            this.playerFloatLandLayout.setVisibility(View.GONE);
            this.cloudOperateLayout.setVisibility(View.VISIBLE);
            if (!this.isLowScreenSpace()) {
                super.playerCenterLayout.setGravity(Gravity.CENTER);
                super.playLayoutParams.bottomMargin = ScreenUtil.dpToPx(0.0F);
            } else {
                super.playerCenterLayout.setGravity(Gravity.BOTTOM);
                super.playLayoutParams.bottomMargin = ScreenUtil.dpToPx(160.0F);
            }
        }

        // The edited params must be applied again, otherwise the margin change does not take
        // effect.
        super.playerPlayLayout.setLayoutParams(super.playLayoutParams);
        // Runs last, because the badge position depends on cloudPanelExpanded and the new margin.
        this.updateCameraLayoutPosition();
    }

    @Override
    protected final void onPlayerReady() {
    }

    /**
     * Each call starts its own PausePlayTask thread, so the isBusy check in the callers is what
     * stops several from running at once.
     */
    @Override
    public final void refreshPlayback() {
        (new Thread(new PausePlayTask(this))).start();
    }

    @Override
    public final boolean handleBack() {
        // Without an SD card the task gets null bitmap and channel, so it still runs but has no
        // frame to save.
        if (!ToastUtil.isSdCardAvailable()) {
            this.saveBitmapAsync(null, null, true);
        } else {
            this.saveBitmapAsync(super.lastFrame, super.channelInfo, true);
        }

        return super.handleBack();
    }

    /**
     * The context must be an Activity, or the cast fails with ClassCastException.
     */
    @Override
    public final View createViewFor(Object context, int index) {
        return this.createPlayerView((Activity) context, index);
    }

    @Override
    public final void onClick(View view) {
        // Works as stopPlayback does: taps are ignored while isBusy is set, and a running
        // recording is stopped first.
        if (view == this.playStopButton) {
            if (!this.isBusy) {
                this.isBusy = true;
                if (!this.isPaused && nativeIsRecording(0) == 1) {
                    nativeRecordStop(0);
                }

                this.refreshPlayback();
            }
        } else if (view == this.recordButton) {
            // Without an SD card only a toast appears. Paused playback or no network makes the tap
            // do nothing, with no message.
            if (!ToastUtil.isSdCardAvailable()) {
                ToastUtil.show(super.activity, R.string.sd_not_exit);
            } else if (!this.isPaused && NetworkUtil.isNetworkAvailable(super.activity)) {
                if (!this.isRecordingBusy) {
                    this.isRecordingBusy = true;
                    // Builds the same path and name as toggleRecording: cutDir, the user, the
                    // channel, then the time stamp as a .mov file.
                    String recordDir = AppSettings.cutDir + File.separator + ServerConfig.authUser + File.separator + this.channelInfo.channel.channelId;
                    if (nativeIsRecording(0) == 0) {
                        this.recordDuration = 0;
                        this.recordTime = (new SimpleDateFormat("yyMMdd_HHmmss")).format(new Date());
                        ToastUtil.createDir(recordDir);
                        nativeRecordStart(0, "file:" + recordDir + File.separator + this.recordTime + ".mov", "10000000", "5000");
                    } else {
                        nativeRecordStop(0);
                    }
                }

            }
        } else if (view == this.screenshotButton) {
            // Needs an SD card, playback that is not paused, and a decoded frame; if any is
            // missing the tap does nothing apart from the toast.
            if (!ToastUtil.isSdCardAvailable()) {
                ToastUtil.show(super.activity, R.string.sd_not_exit);
            } else if (!this.isPaused) {
                if (super.lastFrame != null) {
                    Bitmap snapshot;
                    // The frame is locked while it is copied, so a scaled snapshot is taken that
                    // no other thread holding the same lock can change during the copy.
                    synchronized (super.lastFrame) {
                        // The copy is scaled to the current play layout size, without filtering.
                        snapshot = Bitmap.createScaledBitmap(super.lastFrame, super.playLayoutParams.width, super.playLayoutParams.height, false);
                    }

                    ImageView animation = this.animationView;
                    animation.setImageBitmap(snapshot);
                    ImageFlipper flipper;
                    (flipper = new ImageFlipper(animation)).flip(0.0F, 90.0F);
                    ChannelInfo2 channel = this.channelInfo;
                    (new Thread(new SnapshotSaveTask(this, null, snapshot, null))).start();
                }
            }
        } else if (view == this.cloudTerraceButton) {
            // Works as toggleCloudPanel does: opens or closes the PTZ panel, sets the player's
            // gravity and bottom margin, and moves the badge afterwards.
            if (this.cloudPanelExpanded) {
                this.cloudPanelExpanded = false;
                this.playerFloatLandLayout.setVisibility(View.GONE);
                this.cloudOperateLayout.setVisibility(View.GONE);
                super.playerCenterLayout.setGravity(Gravity.CENTER);
                super.playLayoutParams.bottomMargin = ScreenUtil.dpToPx(0.0F);
            } else {
                this.cloudPanelExpanded = true;
                this.playerFloatLandLayout.setVisibility(View.GONE);
                this.cloudOperateLayout.setVisibility(View.VISIBLE);
                if (!this.isLowScreenSpace()) {
                    super.playerCenterLayout.setGravity(Gravity.CENTER);
                    super.playLayoutParams.bottomMargin = ScreenUtil.dpToPx(0.0F);
                } else {
                    super.playerCenterLayout.setGravity(Gravity.BOTTOM);
                    super.playLayoutParams.bottomMargin = ScreenUtil.dpToPx(160.0F);
                }
            }

            super.playerPlayLayout.setLayoutParams(super.playLayoutParams);
            this.updateCameraLayoutPosition();
        }

    }

    // Press starts a PTZ move or zoom; release or cancel sends the stop command (15)
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every path returns true, so each touch is consumed, including a move or a touch while
        // paused.
        if (view != null) {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; any other action,
            // such as a move, sends nothing.
            switch (event.getAction()) {
                // A press shows the selected icon and sends the direction code for that button: up
                // 1, down 2, left 3, right 4, lens enlarge 7, lens reduce 8.
                case 0:
                    if (!this.isPaused) {
                        switch (view.getId()) {
                            case R.id.cloud_angle_left:
                                this.cloudAngleLeftButton.setImageResource(R.drawable.cloud_left_selected);
                                this.sendPtzCommand(3);
                                return true;
                            case R.id.cloud_angle_up:
                                this.cloudAngleUpButton.setImageResource(R.drawable.cloud_up_selected);
                                this.sendPtzCommand(1);
                                return true;
                            case R.id.cloud_angle_down:
                                this.cloudAngleDownButton.setImageResource(R.drawable.cloud_down_selected);
                                this.sendPtzCommand(2);
                                return true;
                            case R.id.cloud_angle_right:
                                this.cloudAngleRightButton.setImageResource(R.drawable.cloud_right_selected);
                                this.sendPtzCommand(4);
                                return true;
                            case R.id.cloud_lens_enlarge:
                            // Pressing either lens enlarge button highlights both copies, so both
                            // panels show the same state.
                            case R.id.cloud_lens_enlarge_land:
                                this.cloudLensEnlargeButton.setImageResource(R.drawable.cloud_enlarge_selected);
                                this.cloudLensEnlargeLandButton.setImageResource(R.drawable.cloud_enlarge_selected);
                                this.sendPtzCommand(7);
                                return true;
                            case R.id.cloud_lens_reduce:
                            case R.id.cloud_lens_reduce_land:
                                this.cloudLensReduceButton.setImageResource(R.drawable.cloud_reduce_selected);
                                this.cloudLensReduceLandButton.setImageResource(R.drawable.cloud_reduce_selected);
                                this.sendPtzCommand(8);
                                return true;
                            case R.id.cloud_angle_up_land:
                                this.cloudAngleUpLandButton.setImageResource(R.drawable.cloud_up_selected);
                                this.sendPtzCommand(1);
                                return true;
                            case R.id.cloud_angle_down_land:
                                this.cloudAngleDownLandButton.setImageResource(R.drawable.cloud_down_selected);
                                this.sendPtzCommand(2);
                                return true;
                            case R.id.cloud_angle_left_land:
                                this.cloudAngleLeftLandButton.setImageResource(R.drawable.cloud_left_selected);
                                this.sendPtzCommand(3);
                                return true;
                            case R.id.cloud_angle_right_land:
                                this.cloudAngleRightLandButton.setImageResource(R.drawable.cloud_right_selected);
                                this.sendPtzCommand(4);
                                return true;
                            default:
                                // Other views, such as the background, are consumed without
                                // sending a command.
                                return true;
                        }
                    }
                    break;
                // A cancel is treated like a release, so a gesture the system takes over still
                // stops the camera from moving.
                case 1:
                case 3:
                    // While paused nothing is sent, so a press made before pausing gets no stop
                    // command from this path and its icon stays selected.
                    if (!this.isPaused) {
                        switch (view.getId()) {
                            case R.id.cloud_angle_left:
                                this.cloudAngleLeftButton.setImageResource(R.drawable.cloud_left);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_angle_up:
                                this.cloudAngleUpButton.setImageResource(R.drawable.cloud_up);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_angle_down:
                                this.cloudAngleDownButton.setImageResource(R.drawable.cloud_down);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_angle_right:
                                this.cloudAngleRightButton.setImageResource(R.drawable.cloud_right);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_lens_enlarge:
                            case R.id.cloud_lens_enlarge_land:
                                this.cloudLensEnlargeButton.setImageResource(R.drawable.cloud_enlarge);
                                this.cloudLensEnlargeLandButton.setImageResource(R.drawable.cloud_enlarge);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_lens_reduce:
                            case R.id.cloud_lens_reduce_land:
                                this.cloudLensReduceButton.setImageResource(R.drawable.cloud_reduce);
                                this.cloudLensReduceLandButton.setImageResource(R.drawable.cloud_reduce);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_angle_up_land:
                                this.cloudAngleUpLandButton.setImageResource(R.drawable.cloud_up);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_angle_down_land:
                                this.cloudAngleDownLandButton.setImageResource(R.drawable.cloud_down);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_angle_left_land:
                                this.cloudAngleLeftLandButton.setImageResource(R.drawable.cloud_left);
                                this.sendPtzCommand(15);
                                return true;
                            case R.id.cloud_angle_right_land:
                                this.cloudAngleRightLandButton.setImageResource(R.drawable.cloud_right);
                                this.sendPtzCommand(15);
                                return true;
                            default:
                                return true;
                        }
                    }
            }
        }

        // Reached for a null view, for a press while paused, and for actions other than down, up
        // and cancel.
        return true;
    }
}
