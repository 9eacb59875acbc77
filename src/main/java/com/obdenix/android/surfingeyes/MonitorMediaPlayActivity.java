/*
 * Plays the live stream of one monitoring device and surrounds it with device actions, recording,
 * pan/tilt and quality controls. onCreate reads a DeviceInfo from the launching Intent, builds a
 * six-cell action grid, inflates the player, menu, pan/tilt and recording overlays, and asks for
 * image-encode parameters through uiCallback when the device is online. Click and touch handlers
 * send pan/tilt codes, start or stop recording, change quality and audio, and move views between
 * portrait and landscape parents, while the base class reports frames and status through display,
 * notify_status and notify_close. The public static accessors let helper classes built with this
 * activity read and set its private and inherited state, and the AppState flags carry pause and
 * play state across a visit to another page and back.
 */
package com.obdenix.android.surfingeyes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenix.android.surfingeyes.beans.StVideoInfo;
import com.obdenix.android.surfingeyes.ui.XListView.LineGridView;
import com.obdenix.android.surfingeyes.ui.playvedio.TestSurface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.MpInfo;
import unnamed.MediaTypeChecker;
import unnamed.ServerConfig;
import unnamed.PairNameUrl;
import unnamed.CategoryRecord;
import unnamed.ChannelInfo;
import unnamed.BillingRecord;
import unnamed.DeviceInfo;
import unnamed.LogRecord;
import unnamed.ErrorInfo;
import unnamed.DeviceInfo;
import unnamed.SetImageEncodeParamRequest;
import unnamed.MonitorMediaPlayCallback;
import unnamed.DeleteConfirmListener;
import unnamed.MonitorHeartbeatTask;
import unnamed.MonitorIdleCheckTask;
import unnamed.MonitorOrientationListener;
import unnamed.PlayerMessageHandler;
import unnamed.ResetStateTask;
import unnamed.MenuToggleTask;
import unnamed.PlayConfirmListener;
import unnamed.SaveScreenshotTask;
import unnamed.ImageEncodeConfirmListener;
import unnamed.PlaylistItemClickListener;
import unnamed.DeviceListAdapter;
import unnamed.IconItem;
import unnamed.ExitDialog;
import unnamed.TaskCallback;
import unnamed.DeviceEditPage;
import unnamed.DeviceDetailWatchPage;
import unnamed.DeviceQualityChoosePage;
import unnamed.BillingPresenter;
import unnamed.AlarmQueryPage;
import unnamed.SdCardManagePage;
import unnamed.WifiConfigPage;
import unnamed.DeviceDetailAdapter;
import unnamed.BaseSurfacePlayActivity;
import unnamed.SingleTouchListener;
import unnamed.ToastUtil;
import unnamed.Logger;
import unnamed.DeviceIdProvider;
import unnamed.NetworkUtil;
import unnamed.AppSettings;
import unnamed.ScreenUtil;
import unnamed.AppState;

// Live video player for a monitoring device
public class MonitorMediaPlayActivity extends BaseSurfacePlayActivity
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        SingleTouchListener {

    /**
     * Host activity that device pages are pushed onto and that receives onBackPressed when
     * returning. It is static and set only through setbActivity; onCreate passes it to
     * AppSettings.getInstance and dispatchDeviceAction calls changePage on it, so it must be set
     * before this activity is started.
     */
    private static BaseBusinessActivity currentActivity;
    TextView titleLeftText;
    private RelativeLayout cloudAngleLayout;
    private ImageView cloudAngleLeft;
    private ImageView cloudAngleRight;
    private ImageView cloudAngleUp;
    private ImageView cloudAngleDown;
    private RelativeLayout cloudLensLayout;
    private ImageView cloudLensEnlarge;
    private ImageView cloudLensReduce;
    private ExitDialog confirmDialog;
    private RelativeLayout farNearLayout;
    private ImageView cameraDot;
    private TextView cameraTime;
    private ImageView animationView;
    /**
     * Set only through setQualityInfo; if it is already present when the menu is built, its
     * mpPhone becomes the quality button label, otherwise the generic video-quality string is
     * shown.
     */
    private MpInfo qualityInfo;
    private int videoWidth;
    private int videoHeight;
    private DeviceInfo mediaInfo;
    /**
     * Set through setPlayInfo. sendQualityCode reads its billingAccount and the voice button logs
     * its message, so both pan/tilt touches and the voice button need it set beforehand.
     */
    private BillingRecord playInfo;
    /**
     * Set through setDeviceInfo. Its children fill the quality popup and its name goes into the
     * quality request built in onItemClick; while it is null the quality button shows a
     * please-wait toast instead of the popup.
     */
    private CategoryRecord deviceInfo;
    private ErrorInfo streamInfo;
    /**
     * menuLayout and menuBar are both looked up by R.id.menu_layout, so they name the same view;
     * hiding, showing or reparenting one affects the other.
     */
    private LinearLayout menuLayout;
    private LinearLayout menuBar;
    private ImageView playStopButton;
    private ImageView cutButton;
    private ImageView cameraButton;
    private ImageView cloudButton;
    private LinearLayout deleteButtonLayout;
    private TextView qualityChooseText;
    private ImageView voiceButton;
    private ImageView horizontalButton;
    private RelativeLayout floatLandLayout;
    TextView titleCenterText;
    private ImageView snapshotImage;
    private View contentView;
    private GestureDetector gestureDetector;
    private PopupWindow qualityPopup;
    private LinearLayout popupLayout;
    private DeviceListAdapter qualityAdapter;
    private RelativeLayout monitorLayout;
    private RelativeLayout noVideoLayout;
    private RelativeLayout guideLayout;
    private AnimationDrawable guideAnimation;
    private ImageView guideImage;
    private TextView mpNameText;
    private TextView speedText;
    private TextView flowText;
    private ImageView backButton;
    TextView titleRightText;
    /**
     * titleBar and titleBarLand are both found by the same theme id, so they are one view; the
     * saved parent, index and params below let portrait mode put it back where the layout first
     * placed it.
     */
    RelativeLayout titleBar;
    public RelativeLayout titleBarLand;
    private ViewGroup titleBarParent;
    private int titleBarIndex;
    private ViewGroup.LayoutParams titleBarParams;
    private CharSequence titleLeftDefault;
    Thread worker;
    LineGridView itemGrid;
    DeviceDetailAdapter gridAdapter;
    ArrayList gridItems;
    public ArrayList itemList;
    public CustomProgressDialog progressDialog;
    public Timer timer;
    public OrientationEventListener orientationListener;
    private StVideoInfo videoInfo = new StVideoInfo();
    private int videoIndex = 0;
    /**
     * Places the recording indicator in the top right corner of the play area with 20dp margins;
     * built once in onCreate.
     */
    private RelativeLayout.LayoutParams farNearParams = null;
    /**
     * True between the VideoSaveStart and VideoSaveStop calls in toggleRecord. playStopButton and
     * stopPlayback check it so an open recording is stopped before the stream stops, and
     * notify_status uses it to choose between a delayed refresh and a layout update.
     */
    private boolean recording = false;
    private boolean inPortrait = true;
    private boolean hasCloudControl = false;
    private boolean sdReady = true;
    private boolean pendingFlag = true;
    /**
     * Gates display, which lays out and counts frames only while this is true. notify_close sets
     * it, finish clears it, setPlaying lets helpers change it, and the back paths use it to decide
     * between stopping playback and a plain back press.
     */
    private boolean isPlaying = false;
    private boolean idleFlag = true;
    /**
     * Seconds shown next to the blinking recording dot; toggleRecord resets it to 0 when a
     * recording starts and helpers update it through setRecordSeconds.
     */
    private int recordSeconds = 0;
    public int pendingX = 0;
    public int pendingY = 0;
    public int videoMode = 0;
    /**
     * Counter used by the helper tasks through getTimerTicks, nextTimerTick and resetTimerTicks;
     * this class itself only exposes it.
     */
    private int timerTicks = 0;
    private HashMap paramMap = new HashMap<>();
    boolean exiting = false;
    private boolean controlsVisible = false;
    private boolean voiceOn = true;
    private int frameCount = 0;
    /**
     * Size of the last displayed frame, with -1 meaning no frame yet. display uses the pair to
     * tell the first frame apart from a later change of resolution.
     */
    private int lastVideoWidth = -1;
    private int lastVideoHeight = -1;
    private boolean needBack = false;
    private boolean returnedFromPage = false;
    /**
     * Index of the grid cell chosen by the user, or -1 when none is waiting; set by helpers
     * through setPendingAction and cleared by dispatchDeviceAction.
     */
    private int pendingAction = -1;
    /**
     * Read by notify_close to schedule ResetStateTask; set to true only through setFinishOnExit,
     * and the back and exit paths clear it before stopping playback.
     */
    private boolean finishOnExit = false;
    public boolean cloudShown = false;
    int orientationMode = 0;
    /**
     * When true, notify_close posts message 215, disables touch on the surface and clears
     * isPlaying instead of posting 212.
     */
    public boolean exitFromLand = false;
    public int unusedIndex = -1;
    public int unusedCounter = -1;
    /**
     * iconIds, titleIds and typeIds are parallel arrays of five entries, one per grid cell in
     * order. For example index 1 takes the alarm-query icon and title with type 5, and type 5 is
     * the case in dispatchDeviceAction that opens AlarmQueryPage.
     */
    private int[] iconIds = {R.drawable.device_detail_details,
            R.drawable.device_alarm_query,
            R.drawable.device_detail_alarm,
            R.drawable.device_detail_wifi,
            R.drawable.device_sd_manager};
    private int[] titleIds = {R.string.device_detail,
            R.string.device_query,
            R.string.device_arm_and_disarm,
            R.string.device_wifi,
            R.string.device_sd_manager};
    private int[] typeIds = {1, 5, 2, 4, 7};
    /**
     * These three are created during field initialization with this activity, so they already
     * exist when onCreate runs. uiCallback receives the results of every request the class sends,
     * and uiHandler receives the numeric message codes posted from the playback callbacks and
     * click handlers.
     */
    public TaskCallback uiCallback = new MonitorMediaPlayCallback(this);
    public TimerTask timerTask = new MonitorIdleCheckTask(this);
    public Handler uiHandler = new PlayerMessageHandler(this);
    /**
     * Makes the stop-and-finish step in the back handlers run once: the first press stops playback
     * and finishes, and later presses only set it again.
     */
    private boolean exitRequested = false;
    public int selectedIndex = 0;
    /**
     * Exposed through isFirst and setFirst for the helper classes; nothing in this class reads it.
     */
    private boolean firstShow = true;
    private String qualityName;
    public ArrayList cloudItems;

    // --- static accessors ---

    public static boolean isRecording(MonitorMediaPlayActivity a) {
        // This and the static accessors below let helper classes reach private and inherited
        // state; several return the same field under different names, such as frameBitmap,
        // surface, progressLayout, playLayoutParams and playPlayLayout.
        return a.recording;
    }

    public static Bitmap getFrameBitmap(MonitorMediaPlayActivity a) {
        return a.frameBitmap;
    }

    public static Bitmap getCurrentFrame(MonitorMediaPlayActivity a) {
        return a.frameBitmap;
    }

    public static TestSurface getSurface(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static Bitmap getLastFrame(MonitorMediaPlayActivity a) {
        return a.frameBitmap;
    }

    public static TestSurface getSurfaceView(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static boolean isSdReady(MonitorMediaPlayActivity a) {
        return a.sdReady;
    }

    public static Handler getHandler(MonitorMediaPlayActivity a) {
        return a.handler;
    }

    public static ImageView getSnapshotView(MonitorMediaPlayActivity a) {
        return a.snapshotImage;
    }

    public static RelativeLayout getProgressLayout(MonitorMediaPlayActivity a) {
        return a.progressLayout;
    }

    public static int getTimerTicks(MonitorMediaPlayActivity a) {
        return a.timerTicks;
    }

    public static int nextTimerTick(MonitorMediaPlayActivity a) {
        // Post-increment: it returns the count before adding one, so with 3 ticks it returns 3 and
        // leaves 4.
        return a.timerTicks++;
    }

    public static RelativeLayout getProgressPanel(MonitorMediaPlayActivity a) {
        return a.progressLayout;
    }

    public static boolean isPaused(MonitorMediaPlayActivity a) {
        return a.paused;
    }

    public static boolean isPlayingFlag(MonitorMediaPlayActivity a) {
        return a.isPlaying;
    }

    public static TextView getSpeedText(MonitorMediaPlayActivity a) {
        return a.speedText;
    }

    public static TextView getFlowText(MonitorMediaPlayActivity a) {
        return a.flowText;
    }

    public static ExitDialog getConfirmDialog(MonitorMediaPlayActivity a) {
        return a.confirmDialog;
    }

    public static boolean isExitRequested(MonitorMediaPlayActivity a) {
        return a.exitRequested;
    }

    public static TestSurface getVideoSurface(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static RelativeLayout getMonitorLayout(MonitorMediaPlayActivity a) {
        return a.monitorLayout;
    }

    public static TestSurface getVideoView(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static HashMap getParamMap(MonitorMediaPlayActivity a) {
        return a.paramMap;
    }

    public static TextView getQualityText(MonitorMediaPlayActivity a) {
        return a.qualityChooseText;
    }

    public static ImageView getVoiceButton(MonitorMediaPlayActivity a) {
        return a.voiceButton;
    }

    public static ErrorInfo getStreamInfo(MonitorMediaPlayActivity a) {
        return a.streamInfo;
    }

    public static int resetTimerTicks(MonitorMediaPlayActivity a, int v) {
        // Clears the tick counter to zero and returns 0.
        a.timerTicks = 0;
        return 0;
    }

    public static CategoryRecord setDeviceInfo(MonitorMediaPlayActivity a,
            CategoryRecord v) {
        a.deviceInfo = v;
        return v;
    }

    public static BillingRecord setPlayInfo(MonitorMediaPlayActivity a,
            BillingRecord v) {
        a.playInfo = v;
        return v;
    }

    public static MpInfo setQualityInfo(MonitorMediaPlayActivity a,
            MpInfo v) {
        a.qualityInfo = v;
        return v;
    }

    public static ErrorInfo setStreamInfo(MonitorMediaPlayActivity a,
            ErrorInfo v) {
        a.streamInfo = v;
        return v;
    }

    public static StVideoInfo getVideoInfo(MonitorMediaPlayActivity a) {
        return a.videoInfo;
    }

    public static ExitDialog setConfirmDialog(MonitorMediaPlayActivity a, ExitDialog v) {
        a.confirmDialog = v;
        return v;
    }

    public static void showActivityToast(MonitorMediaPlayActivity a, String msg) {
        // Short toast centred on the screen, restyled by putting the toast background on the
        // Toast's own view; showCenterToast builds the same toast from inside the instance.
        Toast t = Toast.makeText(a, msg, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        View toastView = t.getView();
        toastView.setBackgroundResource(R.drawable.toast_bg);
        t.setView(toastView);
        t.show();
    }

    public static boolean clearPaused(MonitorMediaPlayActivity a, boolean v) {
        a.paused = false;
        return false;
    }

    public static DeviceInfo getMediaInfo(MonitorMediaPlayActivity a) {
        return a.mediaInfo;
    }

    public static DeviceListAdapter getQualityAdapter(MonitorMediaPlayActivity a) {
        return a.qualityAdapter;
    }

    public static TestSurface getVideoHolder(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static LinearLayout getMenuBar(MonitorMediaPlayActivity a) {
        return a.menuBar;
    }

    public static RelativeLayout.LayoutParams getPlayLayoutParams(MonitorMediaPlayActivity a) {
        return a.playLayoutParams;
    }

    public static int getScreenWidth(MonitorMediaPlayActivity a) {
        return a.screenWidth;
    }

    public static int getScreenHeight(MonitorMediaPlayActivity a) {
        return a.screenHeight;
    }

    public static RelativeLayout.LayoutParams getPlayerParams(MonitorMediaPlayActivity a) {
        return a.playLayoutParams;
    }

    public static int getLastVideoWidth(MonitorMediaPlayActivity a) {
        return a.lastVideoWidth;
    }

    public static int getDisplayWidth(MonitorMediaPlayActivity a) {
        return a.screenWidth;
    }

    public static int getDisplayHeight(MonitorMediaPlayActivity a) {
        return a.screenHeight;
    }

    public static int getLastVideoHeight(MonitorMediaPlayActivity a) {
        return a.lastVideoHeight;
    }

    public static RelativeLayout.LayoutParams getVideoLayoutParams(MonitorMediaPlayActivity a) {
        return a.playLayoutParams;
    }

    public static RelativeLayout.LayoutParams getSurfaceLayoutParams(MonitorMediaPlayActivity a) {
        return a.playLayoutParams;
    }

    public static RelativeLayout.LayoutParams getDisplayLayoutParams(MonitorMediaPlayActivity a) {
        return a.playLayoutParams;
    }

    public static RelativeLayout getPlayLayout(MonitorMediaPlayActivity a) {
        return a.playPlayLayout;
    }

    public static void dispatchDeviceAction(MonitorMediaPlayActivity a) {
        // Runs the action of the grid cell stored in pendingAction. Before opening most pages it
        // records in AppState that a page was opened (flagJ), whether playback was paused (flagK)
        // and whether it was playing (flagL), so onWindowFocusChanged can resume the stream on
        // return. The page is then pushed onto currentActivity and this activity is backed out of.
        if (a.pendingAction != -1) {
            // The switch uses the cell's resId, not its position, so reordering the arrays changes
            // which cell opens which page while the cases stay valid.
            switch (a.gridAdapter.getItemAt(a.pendingAction).resId) {
                // Device details need no permission check and also pass the device name to the
                // host through modifyDeviceName.
                case 1: {
                    // device detail
                    Logger.log("hss", "设备名称：" + a.mediaInfo.mpName);
                    currentActivity.modifyDeviceName = a.mediaInfo.mpName;
                    Logger.log("hss", "设备名称：" + currentActivity.modifyDeviceName);
                    AppState.flagJ = true;
                    AppState.flagK = a.paused;
                    AppState.flagL = a.isPlaying;
                    DeviceDetailWatchPage detailPage = new DeviceDetailWatchPage(currentActivity);
                    detailPage.setDeviceInfo(a.mediaInfo);
                    currentActivity.changePage(detailPage, 0);
                    a.onBackPressed();
                    break;
                }
                // Arm/disarm is allowed only when the user type and the device mpType are both
                // "0"; otherwise flagQ is set and a no-permission toast is shown.
                case 2: {
                    // device alarm (arm/disarm)
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        // An offline device makes this return at once, before the flag and index
                        // reset at the end of the method.
                        if (!a.mediaInfo.onlineFlag) return;
                        AppState.flagJ = true;
                        AppState.flagK = a.paused;
                        AppState.flagL = a.isPlaying;
                        DeviceEditPage editPage = new DeviceEditPage(currentActivity);
                        editPage.setDevice(a.mediaInfo);
                        AppSettings.getInstance(currentActivity).setFirstEnterArmDisarm(true);
                        currentActivity.changePage(editPage, 0);
                        a.onBackPressed();
                    } else {
                        AppState.flagQ = true;
                        ToastUtil.show(currentActivity, R.string.no_per);
                    }
                    break;
                }
                case 4: {
                    // wifi config
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        if (!a.mediaInfo.onlineFlag) return;
                        AppState.flagJ = true;
                        AppState.flagK = a.paused;
                        AppState.flagL = a.isPlaying;
                        WifiConfigPage wifiPage = new WifiConfigPage(currentActivity);
                        wifiPage.setWifiInfo(a.mediaInfo);
                        currentActivity.changePage(wifiPage, 0);
                        a.onBackPressed();
                    } else {
                        AppState.flagQ = true;
                        ToastUtil.show(currentActivity, R.string.no_per);
                    }
                    break;
                }
                // Alarm query has no permission or online check; the page change happens before
                // the AppState flags are written.
                case 5: {
                    // alarm query
                    AlarmQueryPage alarmPage = new AlarmQueryPage(currentActivity);
                    alarmPage.setMonitorInfo(a.mediaInfo);
                    currentActivity.changePage(alarmPage, 0);
                    AppState.flagJ = true;
                    AppState.flagK = a.paused;
                    AppState.flagL = a.isPlaying;
                    a.onBackPressed();
                    break;
                }
                // When the stored billing state is "-1", the device's own billingStat is passed
                // instead of the settings value. This case neither sets the AppState flags nor
                // backs out of the player.
                case 6: {
                    // billing
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        BillingPresenter billingPage = new BillingPresenter(currentActivity);
                        if (!AppSettings.getInstance(currentActivity).getBillingStat().equals("-1")) {
                            billingPage.setInfo(
                                    AppSettings.getInstance(currentActivity).getBillingStat(),
                                    a.mediaInfo.mpId, a.mediaInfo.mpType);
                        } else {
                            billingPage.setInfo(a.mediaInfo.billingStat, a.mediaInfo.mpId,
                                    a.mediaInfo.mpType);
                        }
                        currentActivity.changePage(billingPage, 0);
                    } else {
                        ToastUtil.show(a, R.string.no_per);
                    }
                    break;
                }
                case 7: {
                    // sd card manage
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        if (!a.mediaInfo.onlineFlag) return;
                        AppState.flagJ = true;
                        AppState.flagK = a.paused;
                        AppState.flagL = a.isPlaying;
                        SdCardManagePage sdPage = new SdCardManagePage(currentActivity);
                        sdPage.setSdCardDevice(a.mediaInfo);
                        currentActivity.changePage(sdPage, 0);
                        a.onBackPressed();
                    } else {
                        AppState.flagQ = true;
                        ToastUtil.show(a, R.string.no_per);
                    }
                    break;
                }
                // Quality page for permitted, online devices; it sets saving on the page and,
                // unlike the other page cases, does not back out of the player.
                case 8: {
                    // quality choose
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        if (!a.mediaInfo.onlineFlag) return;
                        DeviceQualityChoosePage qualityPage = new DeviceQualityChoosePage(currentActivity);
                        qualityPage.setDevice(a.mediaInfo);
                        qualityPage.saving = true;
                        currentActivity.changePage(qualityPage, 0);
                    } else {
                        ToastUtil.show(currentActivity, R.string.no_per);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Reached by every branch that breaks, including the default for the blank cell whose
        // resId is 3, so the click is consumed and the index cleared.
        AppState.flagQ = true;
        a.pendingAction = -1;
    }

    public static PopupWindow getQualityPopup(MonitorMediaPlayActivity a) {
        return a.qualityPopup;
    }

    public static boolean isVideoPaused(MonitorMediaPlayActivity a) {
        return a.paused;
    }

    public static ImageView getBackButton(MonitorMediaPlayActivity a) {
        return a.backButton;
    }

    public static Bitmap getSnapshotBitmap(MonitorMediaPlayActivity a) {
        return a.frameBitmap;
    }

    public static void toggleRecordStatic(MonitorMediaPlayActivity a) {
        a.toggleRecord();
    }

    public static RelativeLayout getProgressView(MonitorMediaPlayActivity a) {
        return a.progressLayout;
    }

    public static int resetFrameCount(MonitorMediaPlayActivity a, int v) {
        a.frameCount = 0;
        return 0;
    }

    public static BillingRecord getPlayInfo(MonitorMediaPlayActivity a) {
        return a.playInfo;
    }

    public static boolean setPlaying(MonitorMediaPlayActivity a, boolean v) {
        a.isPlaying = v;
        return v;
    }

    public static int setRecordSeconds(MonitorMediaPlayActivity a, int v) {
        a.recordSeconds = v;
        return v;
    }

    public static Handler getMessageHandler(MonitorMediaPlayActivity a) {
        return a.handler;
    }

    public static BaseBusinessActivity getBusinessActivity() {
        return currentActivity;
    }

    public static void applyControlsClickable(MonitorMediaPlayActivity a, boolean val) {
        // Forwards to the private setControlsClickable so helper tasks can enable the menu buttons
        // once playback has started.
        a.setControlsClickable(val);
    }

    public static int setVideoIndex(MonitorMediaPlayActivity a, int v) {
        a.videoIndex = v;
        return v;
    }

    public static CategoryRecord getDeviceInfo(MonitorMediaPlayActivity a) {
        return a.deviceInfo;
    }

    public static boolean clearPortraitFlag(MonitorMediaPlayActivity a, boolean v) {
        a.inPortrait = false;
        return false;
    }

    public static int getFrameCount(MonitorMediaPlayActivity a) {
        return a.frameCount;
    }

    public static int setPendingAction(MonitorMediaPlayActivity a, int v) {
        a.pendingAction = v;
        return v;
    }

    public static boolean clearSdReady(MonitorMediaPlayActivity a, boolean v) {
        a.sdReady = false;
        return false;
    }

    public static void exitPlayback(MonitorMediaPlayActivity a) {
        // Lets helpers run the same stop sequence as the play/stop button, including stopping an
        // open recording.
        a.stopPlayback();
    }

    public static boolean setExitRequested(MonitorMediaPlayActivity a, boolean v) {
        a.exitRequested = true;
        return true;
    }

    public static boolean isMonitorReady(MonitorMediaPlayActivity a) {
        return a.finished;
    }

    public static boolean resetReady(MonitorMediaPlayActivity a, boolean v) {
        a.ready = false;
        return false;
    }

    public static TestSurface getPlayerSurface(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static boolean setVoiceOn(MonitorMediaPlayActivity a, boolean v) {
        a.voiceOn = v;
        return v;
    }

    public static TestSurface getDisplaySurface(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static boolean clearControlsVisible(MonitorMediaPlayActivity a, boolean v) {
        a.controlsVisible = false;
        return false;
    }

    public static boolean isVoiceOn(MonitorMediaPlayActivity a) {
        return a.voiceOn;
    }

    public static boolean setFinishOnExit(MonitorMediaPlayActivity a, boolean v) {
        a.finishOnExit = true;
        return true;
    }

    public static boolean isInPortrait(MonitorMediaPlayActivity a) {
        return a.inPortrait;
    }

    public static RelativeLayout getPlayContainer(MonitorMediaPlayActivity a) {
        return a.playPlayLayout;
    }

    public static RelativeLayout.LayoutParams getContainerParams(MonitorMediaPlayActivity a) {
        return a.playLayoutParams;
    }

    public static RelativeLayout getPlayArea(MonitorMediaPlayActivity a) {
        return a.playPlayLayout;
    }

    public static TestSurface getTestSurface(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static ImageView getCloudButton(MonitorMediaPlayActivity a) {
        return a.cloudButton;
    }

    public static LinearLayout getMenuLayout(MonitorMediaPlayActivity a) {
        return a.menuLayout;
    }

    public static RelativeLayout getGuideLayout(MonitorMediaPlayActivity a) {
        return a.guideLayout;
    }

    public static AnimationDrawable getGuideAnimation(MonitorMediaPlayActivity a) {
        return a.guideAnimation;
    }

    public static void setbActivity(BaseBusinessActivity a) {
        // Must be called with the host before this activity is created, since onCreate and the
        // device actions use the stored host.
        currentActivity = a;
    }

    public static boolean hasCloudControl(MonitorMediaPlayActivity a) {
        return a.hasCloudControl;
    }

    public static TestSurface getSurfaceWidget(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static TestSurface getRenderSurface(MonitorMediaPlayActivity a) {
        return a.surface;
    }

    public static RelativeLayout getFloatLandLayout(MonitorMediaPlayActivity a) {
        return a.floatLandLayout;
    }

    public static RelativeLayout getPlayRegion(MonitorMediaPlayActivity a) {
        return a.playPlayLayout;
    }

    public static int getRecordSeconds(MonitorMediaPlayActivity a) {
        return a.recordSeconds;
    }

    public static TextView getCameraTimeText(MonitorMediaPlayActivity a) {
        return a.cameraTime;
    }

    // --- interface methods ---

    @Override
    public void sendCMD(int cmd, Bundle args) {
        // not implemented
    }

    @Override
    public Handler getUIHandler() {
        return null;
    }

    // --- lifecycle ---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate runs; onKeyDown, the back button and notify_close all call
        // disable on it before forcing portrait.
        orientationListener = new MonitorOrientationListener(this, this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With no Intent, or no DeviceInfo under "monitor_media_play", the activity finishes and
        // returns at once, so every later step may assume mediaInfo is non-null.
        if (intent == null) {
            finish();
            return;
        }
        mediaInfo = (DeviceInfo) intent.getSerializableExtra("monitor_media_play");
        if (mediaInfo == null) {
            finish();
            return;
        }
        // When true, onWindowFocusChanged backs the host out of the page opened from the grid as
        // soon as focus returns here.
        needBack = intent.getBooleanExtra("needBack", false);
        Logger.log("zzh", "onCreate MonitorMediaPlay needBack " + needBack);
        Logger.log("test", mediaInfo.mpName);

        // build grid items
        gridItems = new ArrayList();
        // Builds one IconItem per entry of the parallel arrays, with resId taken from typeIds so
        // the action dispatcher can switch on it.
        for (int i = 0; i < titleIds.length; i++) {
            IconItem item = new IconItem();
            item.label = getString(titleIds[i]);
            item.icon = this.getResources().getDrawable(iconIds[i]);
            item.resId = typeIds[i];
            gridItems.add(item);
        }
        // A sixth, blank cell with resId 3 fills the grid; no case handles 3, so tapping it only
        // clears the pending action.
        IconItem blankItem = new IconItem();
        blankItem.label = " ";
        blankItem.icon = this.getResources().getDrawable(R.drawable.btn_none);
        blankItem.resId = 3;
        gridItems.add(blankItem);
        Logger.log("zzh", "九宫格完成");

        String userType = AppSettings.getInstance(currentActivity).getUserType();
        // Cells 2, 3 and 4 hold types 2, 4 and 7 (arm/disarm, Wi-Fi, SD card), the same actions
        // the dispatcher guards with the online and "0" checks, so they are greyed out exactly
        // when those checks would fail.
        if (!mediaInfo.onlineFlag || !userType.equals("0") || !mediaInfo.mpType.equals("0")) {
            ((IconItem) gridItems.get(2)).icon = this.getResources().getDrawable(
                    R.drawable.device_detail_alarm_off);
            ((IconItem) gridItems.get(3)).icon = this.getResources().getDrawable(
                    R.drawable.device_detail_wifi_off);
            ((IconItem) gridItems.get(4)).icon = this.getResources().getDrawable(
                    R.drawable.device_sd_manager_off);
        }
        Logger.log("zzh", "灰色完成");

        // The adapter also gets the device so its cells can reflect it; the grid attached later in
        // onCreate reads from this adapter.
        gridAdapter = new DeviceDetailAdapter(this, gridItems);
        gridAdapter.setDevice(mediaInfo);

        // ptzFlag decides whether the pan/tilt button is ever shown; each place that shows
        // cloudButton checks hasCloudControl first.
        hasCloudControl = mediaInfo.ptzFlag;

        // createPlayerView comes from the base class and provides playerLayout, playPlayLayout and
        // surface; the inflated rootView is then added to fill playerLayout (-1 means
        // MATCH_PARENT).
        contentView = this.createPlayerView();
        this.setContentView(contentView);

        rootView = LinearLayout.inflate(this, R.layout.monitor_player_layout, (ViewGroup) null);
        android.widget.RelativeLayout.LayoutParams lpLinear = new RelativeLayout.LayoutParams(-1, -1);
        playerLayout.addView(rootView, lpLinear);

        animationView = (ImageView) rootView.findViewById(R.id.animation_view);
        animationView.setVisibility(View.GONE);

        // quality choose dialog
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.player_quality_choose_dialog, (ViewGroup) null);
        // The quality list reports taps to onItemClick in this activity; the adapter starts empty
        // and is filled from deviceInfo.children when the quality button is pressed.
        ListView lv = (ListView) dialogView.findViewById(R.id.device_quality_choose_listView);
        lv.setOnItemClickListener(this);
        qualityAdapter = new DeviceListAdapter(this, this);
        lv.setAdapter(qualityAdapter);

        // Focusable popup sized to its content, then fixed at 80dp wide. A transparent oval
        // background is set so outside touches can close it, as PopupWindow needs a background for
        // that on older platform versions.
        qualityPopup = new PopupWindow(dialogView, -2, -2, true);
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(this.getResources().getColor(android.R.color.transparent));
        qualityPopup.setBackgroundDrawable((Drawable) drawable);
        qualityPopup.setWidth(ScreenUtil.dpToPx(80f));
        qualityPopup.setOutsideTouchable(true);
        qualityPopup.setFocusable(true);

        // init views
        monitorLayout = (RelativeLayout) rootView.findViewById(R.id.monitor_player);
        titleBar = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
        titleBarLand = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
        titleBarLand.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("land_bar_color", "color")));
        titleLeftText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
        titleCenterText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
        titleRightText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));

        // Remembers where the title bar sits before any rotation moves it, so the portrait branch
        // of onConfigurationChanged can reinsert it at the same index with the same params.
        titleBarParent = (ViewGroup) titleBar.getParent();
        titleBarIndex = titleBarParent.indexOfChild(titleBar);
        titleBarParams = titleBar.getLayoutParams();
        titleLeftDefault = titleLeftText.getText();

        // The guide and monitor areas take 15/32 of the screen height with integer division: a
        // 1920-pixel-tall screen gives 1920 / 32 = 60, then 60 * 15 = 900 pixels.
        RelativeLayout.LayoutParams guideParams =
                new RelativeLayout.LayoutParams(ScreenUtil.screenWidth, ScreenUtil.screenHeight / 32 * 15);
        guideParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);

        guideImage = (ImageView) findViewById(R.id.play_guide_image);
        guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
        guideLayout.setLayoutParams(guideParams);
        guideLayout.setOnClickListener(this);
        guideLayout.setVisibility(View.GONE);
        // The guide animation is the background drawable of the guide image, so that drawable must
        // be an animation list for this cast to succeed.
        guideAnimation = (AnimationDrawable) guideImage.getBackground();

        mpNameText = (TextView) rootView.findViewById(R.id.monitor_player_mpname);
        speedText = (TextView) rootView.findViewById(R.id.monitor_player_sulv);
        flowText = (TextView) rootView.findViewById(R.id.monitor_player_liuliang);
        backButton = (ImageView) rootView.findViewById(R.id.monitor_player_back);
        itemGrid = (LineGridView) rootView.findViewById(R.id.monitor_player_item_gv);
        itemGrid.setAdapter(gridAdapter);
        itemGrid.setOnItemClickListener(new PlaylistItemClickListener(this));

        noVideoLayout = (RelativeLayout) rootView.findViewById(R.id.no_video_online);
        deleteButtonLayout = (LinearLayout) rootView.findViewById(R.id.del_monitor_point);
        deleteButtonLayout.setOnClickListener(this);

        snapshotImage = (ImageView) rootView.findViewById(R.id.monitor_player_img);
        snapshotImage.setOnClickListener(this);

        // An online device shows its snapshot, which starts the stream when tapped; an offline one
        // shows the no-video panel instead.
        if (mediaInfo.onlineFlag) {
            noVideoLayout.setVisibility(View.GONE);
            snapshotImage.setVisibility(View.VISIBLE);
        } else {
            noVideoLayout.setVisibility(View.VISIBLE);
            snapshotImage.setVisibility(View.GONE);
        }

        titleCenterText.setText(mediaInfo.mpName);
        backButton.setOnClickListener(this);
        mpNameText.setText(mediaInfo.mpName);
        titleRightText.setVisibility(View.GONE);
        titleLeftText.setOnClickListener(this);
        titleRightText.setOnClickListener(this);

        // Taps on the video surface come back through singleTouch, which shows the menu and
        // pan/tilt button.
        surface.setTouch(this);

        // The pan/tilt overlay is inflated detached and only gets a parent in
        // onConfigurationChanged, which places it differently for each orientation.
        floatLandLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.player_float_land, (ViewGroup) null);
        cloudButton = (ImageView) floatLandLayout.findViewById(R.id.juzhongxianshi);
        cloudAngleLeft = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_left_land);
        cloudAngleRight = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_right_land);
        cloudAngleUp = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_up_land);
        cloudAngleDown = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_down_land);
        cloudLensEnlarge = (ImageView) floatLandLayout.findViewById(R.id.cloud_lens_enlarge_land);
        cloudLensReduce = (ImageView) floatLandLayout.findViewById(R.id.cloud_lens_reduce_land);

        // default speed/flow text by locale
        if (this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            speedText.setText("速率:-- KB/s");
            flowText.setText("流量:-- B");
        } else if (this.getResources().getConfiguration().locale.getCountry().equals("HK")) {
            speedText.setText("速率:-- KB/s");
            flowText.setText("流量:-- B");
        } else {
            speedText.setText("Speed:-- KB/s");
            flowText.setText("Data:-- B");
        }

        cloudButton.setOnClickListener(this);
        // Direction and zoom arrows use touch, not click, so onTouch can send a code on press and
        // another on release.
        cloudAngleLeft.setOnTouchListener(this);
        cloudAngleRight.setOnTouchListener(this);
        cloudAngleUp.setOnTouchListener(this);
        cloudAngleDown.setOnTouchListener(this);
        cloudLensEnlarge.setOnTouchListener(this);
        cloudLensReduce.setOnTouchListener(this);

        menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        menuBar = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
        cutButton = (ImageView) rootView.findViewById(R.id.img_cut);
        cameraButton = (ImageView) rootView.findViewById(R.id.camera_float);
        qualityChooseText = (TextView) rootView.findViewById(R.id.quality_choose);
        voiceButton = (ImageView) rootView.findViewById(R.id.player_voice);
        horizontalButton = (ImageView) rootView.findViewById(R.id.player_horizontal);
        qualityChooseText.setVisibility(View.VISIBLE);

        if (qualityInfo != null) {
            qualityChooseText.setText(qualityInfo.mpPhone);
        } else {
            qualityChooseText.setText(getString(R.string.device_video_quality));
        }

        // Audio starts on only when the audio setting is open and the user did not log out from
        // the user experience; the button image and voiceOn follow the same choice.
        if (AppSettings.getInstance(this).isAudioIsOpen()
                && !AppSettings.getInstance(this).isLogoutFromUserExperience()) {
            voiceOn = true;
            voiceButton.setImageResource(R.drawable.player_voice_open);
            audioSwitch(true);
        } else {
            Logger.log("zzh", String.valueOf(AppSettings.getInstance(this).isLogoutFromUserExperience()));
            Logger.log("zzh", String.valueOf(AppSettings.getInstance(this).isAudioIsOpen()));
            voiceOn = false;
            voiceButton.setImageResource(R.drawable.player_voice_close);
            audioSwitch(false);
        }

        // The menu starts hidden, and the pan/tilt button is shown only for devices with ptzFlag.
        menuLayout.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        cloudButton.setVisibility(View.GONE);

        if (hasCloudControl) {
            cloudButton.setVisibility(View.VISIBLE);
        } else {
            cloudButton.setVisibility(View.GONE);
        }

        playStopButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        qualityChooseText.setOnClickListener(this);
        horizontalButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        // Menu buttons stay unclickable until helpers enable them through applyControlsClickable.
        setControlsClickable(false);

        // far near layout
        farNearLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.player_far_near, (ViewGroup) null);
        cameraDot = (ImageView) farNearLayout.findViewById(R.id.camara_layout_dot);
        cameraTime = (TextView) farNearLayout.findViewById(R.id.camara_layout_time);
        // Fades the recording dot from 0.1 to full alpha in 500ms and back, repeating forever
        // (-1), giving a one-second blink.
        AlphaAnimation blinkAnim = new AlphaAnimation(0.1f, 1.0f);
        blinkAnim.setDuration(500L);
        blinkAnim.setRepeatCount(-1);
        blinkAnim.setRepeatMode(AlphaAnimation.REVERSE);
        cameraDot.setAnimation(blinkAnim);
        blinkAnim.start();
        // The recording indicator goes into the play area and stays hidden until toggleRecord
        // starts a recording.
        farNearParams = new RelativeLayout.LayoutParams(-2, -2);
        farNearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        farNearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        farNearParams.rightMargin = ScreenUtil.dpToPx(20f);
        farNearParams.topMargin = ScreenUtil.dpToPx(20f);
        playPlayLayout.addView(farNearLayout, farNearParams);
        farNearLayout.setVisibility(View.GONE);

        // The monitor area uses the same 15/32 height as the guide, with the full screen width.
        RelativeLayout.LayoutParams monitorParams =
                (RelativeLayout.LayoutParams) monitorLayout.getLayoutParams();
        monitorParams.width = ScreenUtil.screenWidth;
        monitorParams.height = ScreenUtil.screenHeight / 32 * 15;
        monitorLayout.setLayoutParams(monitorParams);

        progressLayout = (RelativeLayout) rootView.findViewById(R.id.progress_layout);
        progressText = (TextView) rootView.findViewById(R.id.progerss_text);

        // The player always opens in portrait; landscape is entered only through the full-screen
        // button or later rotation handling.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Only an online device asks for its image-encode parameters; the request uses the device
        // id with "0" and returns to uiCallback.
        if (mediaInfo.onlineFlag) {
            PairNameUrl paramReq = new PairNameUrl();
            paramReq.name = mediaInfo.mpId;
            paramReq.url = "0";
            getImageEncodeParamUIAction.execute(paramReq, uiCallback);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.log("hss", "onPause  ====>" + exitRequested);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer reference is dropped before the base class tears down the player.
        timer = null;
        this.PlayerDestroy();
        super.onDestroy();
    }

    // --- OnItemClickListener ---

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Closes the popup first, then stores the chosen row in selectedIndex and sends a request
        // with the device id and the chosen entry's mpName.
        if (qualityPopup != null) {
            qualityPopup.dismiss();
        }
        selectedIndex = position;
        MpInfo deviceInfo1 = qualityAdapter.getDevice(position);
        Logger.log("hss", "点击" + deviceInfo1.mpPhone);
        LogRecord setParamReq = new LogRecord();
        setParamReq.content = mediaInfo.mpId;
        setParamReq.source = deviceInfo1.mpName;
        // deviceInfo cannot be null here, because the popup is only shown by the quality button
        // after checking it.
        setParamReq.time = deviceInfo.name;
        setImageEncodeParamUIAction.sendLogRecordRequest(setParamReq, uiCallback);
        Logger.log("zzh", "Usertypr=" + AppSettings.getInstance(this).getUserType()
                + "mptype=" + mediaInfo.mpType + "sjfkd=" + deviceInfo.name);
    }

    // --- OnTouchListener ---

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pan/tilt control: a press sends the code of the touched arrow, and both release and
        // cancel send 15, so each press is followed by that code whether the finger lifts or the
        // gesture is taken away.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Codes: up 1, down 2, left 3, right 4, zoom in 7, zoom out 8. Any other view,
                // including centerLayout, sends 0.
                int vdir = 2;
                if (v == cloudAngleUp) {
                    vdir = 1;
                } else if (v == cloudAngleDown) {
                    vdir = 2;
                } else if (v == cloudAngleLeft) {
                    vdir = 3;
                } else if (v == cloudAngleRight) {
                    vdir = 4;
                } else if (v == cloudLensEnlarge) {
                    vdir = 7;
                } else if (v == this.cloudLensReduce) {
                    vdir = 8;
                } else {
                    vdir = 0;
                }
                this.sendQualityCode(vdir);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                break;
            // After sending 15, a release on centerLayout in landscape toggles the overlay bars.
            case MotionEvent.ACTION_UP: {
                this.sendQualityCode(15);
                if (v == centerLayout) {
                    Configuration cfg = getResources().getConfiguration();
                    if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        long prevTime = System.currentTimeMillis();
                        // Showing: posts message 10000 to run after 5 seconds, then moves the menu
                        // to the bottom (60dp) and the title bar to the top (50dp) of
                        // playerLayout, removing each from any current parent first, since a view
                        // that still has a parent cannot be added again.
                        if (!controlsVisible) {
                            Message msg = Message.obtain();
                            msg.what = 10000;
                            uiHandler.sendMessageDelayed(msg, 5000L);
                            controlsVisible = true;
                            if (((ViewGroup) menuBar.getParent()) != null) {
                                ((ViewGroup) menuBar.getParent()).removeView(menuBar);
                            }
                            RelativeLayout.LayoutParams lp1 =
                                    new RelativeLayout.LayoutParams(-1, ScreenUtil.dpToPx(60f));
                            lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, playerLayout.getId());
                            playerLayout.addView(menuBar, lp1);
                            if (((ViewGroup) titleBarLand.getParent()) != null) {
                                ((ViewGroup) titleBarLand.getParent()).removeView(titleBarLand);
                            }
                            RelativeLayout.LayoutParams lp2 =
                                    new RelativeLayout.LayoutParams(-1, ScreenUtil.dpToPx(50f));
                            lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP, playerLayout.getId());
                            playerLayout.addView(titleBarLand, lp2);
                        } else {
                            // Hiding clears the pending 10000 message so it cannot act after the
                            // bars are already gone.
                            controlsVisible = false;
                            uiHandler.removeMessages(10000);
                            if (((ViewGroup) menuBar.getParent()) != null
                                    || System.currentTimeMillis() - prevTime >= 5000L) {
                                ((ViewGroup) menuBar.getParent()).removeView(menuBar);
                            }
                            if (((ViewGroup) titleBarLand.getParent()) != null) {
                                ((ViewGroup) titleBarLand.getParent()).removeView(titleBarLand);
                            }
                        }
                        Logger.log("hss", "横屏");
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                this.sendQualityCode(15);
                break;
            default:
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the later ACTION_UP and
        // ACTION_CANCEL reach this listener.
        return true;
    }

    private void sendQualityCode(int code) {
        // Builds the request from the billing account, the signed-in user, the device id, the code
        // and the stored cloud value, and sends it over UDP with the billing account as target;
        // the reply goes to uiCallback.
        String cloudVal = AppSettings.getInstance(this).getCloudValue();
        Logger.log("dzp", "cloud :" + cloudVal + " account : "
                + ServerConfig.authUser + " mpId : " + mediaInfo.mpId + " code : " + code);
        String body = ToastUtil.buildRequestParams(playInfo.billingAccount,
                ServerConfig.authUser, mediaInfo.mpId, String.valueOf(code), cloudVal);
        udpAction.sendUdpRequest(playInfo.billingAccount, body, uiCallback);
    }

    private void showCenterToast(String msg) {
        Toast t = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        View toastView = t.getView();
        toastView.setBackgroundResource(R.drawable.toast_bg);
        t.setView(toastView);
        t.show();
    }

    // --- OnKeyDown ---

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. While playing, the first press stops playback and finishes,
        // and the key is not consumed; when not playing it is consumed, and it does nothing while
        // the progress layout is visible.
        if (keyCode == 4) {
            Logger.log("zzh", "onKeyDown isPlaying " + isPlaying);
            if (isPlaying) {
                Logger.log("hss", "onkeydown");
                // exitRequested makes the stop-and-finish run for the first press only.
                if (!exitRequested) {
                    finishOnExit = false;
                    this.stopPlayback();
                    this.finish();
                }
                exitRequested = true;
            } else {
                Logger.log("zzh", "isplaying------>false");
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    Logger.log("zzh", "visible------>true");
                } else {
                    // Disables the orientation listener before forcing portrait so the rotation
                    // does not get undone while the activity backs out.
                    orientationListener.disable();
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    this.onBackPressed();
                }
                return true;
            }
        }
        return false;
    }

    // --- OnClick ---

    @Override
    public void onClick(View view) {
        // Toggles the pan/tilt arrows. Hiding them starts a new Timer that runs MenuToggleTask
        // once after 5 seconds; showing them also makes the menu visible.
        if (view == cloudButton) {
            Logger.log("zzh", "按下云台键");
            if (cloudShown) {
                cloudShown = false;
                this.setCloudImg(View.GONE);
                cloudButton.setImageResource(R.drawable.ic_cloud_normal);
                Timer t = new Timer();
                t.schedule(new MenuToggleTask(this), 5000L);
            } else {
                cloudShown = true;
                Logger.log("zzh", "显现");
                this.setCloudImg(View.VISIBLE);
                cloudButton.setImageResource(R.drawable.ic_cloud_pressed);
                cloudButton.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                menuBar.setVisibility(View.VISIBLE);
            }
        } else if (view == horizontalButton) {
            // Full-screen button: rotation is requested from the current orientation and the
            // button image switches between shrink and full-screen.
            Configuration cfg = getResources().getConfiguration();
            if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                horizontalButton.setImageResource(R.drawable.video_btn_shrink_screen);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                horizontalButton.setImageResource(R.drawable.video_btn_full_screen);
            }
        } else if (view == snapshotImage) {
            // Tapping the snapshot starts the stream. Network type 0 first asks for confirmation
            // through a dialog whose listener continues the request; other types request the
            // stream address at once.
            int netType = MediaTypeChecker.getNetworkType(this);
            if (netType == 0) {
                Logger.log("zzh", "已點擊，移動數據");
                ExitDialog dialog = new ExitDialog(this,
                        getString(R.string.no_wifi_view_video), R.style.no_title_dialog);
                dialog.setListener(new PlayConfirmListener(this, dialog));
                dialog.show();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // Dialog width is 90% of the shorter screen side: 1080 by 1920 gives min 1080, and
                // 1080 * 0.9 = 972 pixels.
                int minDim = Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
                lp.width = (int) ((double) minDim * 0.9);
                dialog.getWindow().setAttributes(lp);
            } else {
                monitorLayout.setBackgroundResource(android.R.color.transparent);
                ChannelInfo catReq = new ChannelInfo();
                catReq.channelUrl = mediaInfo.mpId;
                catReq.puName = "0.0.0.0";
                catReq.channelId = MediaTypeChecker.getNetworkType(this);
                catReq.width = 0;
                catReq.height = 0;
                getVauUrlUIAction.sendRequest(catReq, uiCallback);
                uiHandler.sendEmptyMessage(217);
                // 0 is View.VISIBLE, so the progress layout appears while the snapshot is hidden.
                this.setProgressLayout(0);
                snapshotImage.setVisibility(View.GONE);
            }
        } else if (view == playStopButton) {
            // Stop: an open recording is closed first, landscape is turned back to portrait,
            // messages 99 and 100 are posted, playback is stopped and the pan/tilt controls are
            // reset and hidden.
            if (recording) {
                this.toggleRecord();
            }
            Configuration cfg = getResources().getConfiguration();
            if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            uiHandler.sendEmptyMessage(99);
            uiHandler.sendEmptyMessage(100);
            this.stopPlayback();
            if (cloudShown) {
                cloudButton.setImageResource(R.drawable.ic_cloud_normal);
                cloudShown = false;
            }
            cloudButton.setVisibility(View.GONE);
            this.setCloudImg(View.GONE);
        } else if (view == cameraButton) {
            this.toggleRecord();
        } else if (view == cutButton) {
            // Screenshot needs an SD card, an unpaused stream and a frame. The save runs on a new
            // thread, and the success toast is shown as soon as that thread starts, before the
            // file is written.
            if (!ToastUtil.isSdCardAvailable()) {
                ToastUtil.show(this, R.string.sd_not_exit);
            } else if (!paused && frameBitmap != null) {
                synchronized (frameBitmap) {
                    SaveScreenshotTask task = new SaveScreenshotTask(this);
                    new Thread(task).start();
                    ToastUtil.show(this, getString(R.string.capimg_success));
                }
            }
        } else if (view == backButton) {
            // Same exit logic as the back key, plus a log line when backing out.
            if (isPlaying) {
                Logger.log("zzh", "isplaying--------->true");
                if (!exitRequested) {
                    finishOnExit = false;
                    this.stopPlayback();
                    this.finish();
                }
                exitRequested = true;
            } else {
                Logger.log("zzh", "isplaying------>false");
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    Logger.log("zzh", "visible------>true");
                } else {
                    Logger.log("test", "按下了返回键");
                    orientationListener.disable();
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    this.onBackPressed();
                }
            }
        } else if (view == qualityChooseText) {
            // Fills the popup from the device's quality entries and sizes it at 54dp per row. With
            // 3 rows at density 2.0 the height is 3 * 108 = 324, the portrait y offset is -324 +
            // 17 + 20 * 3 = -247, and the landscape one is -324 + 220 + 60 = -44, both
            // horizontally centred on half the button width.
            if (deviceInfo != null) {
                qualityAdapter.items = deviceInfo.children;
                qualityAdapter.notifyDataSetChanged();
                float density = getResources().getDisplayMetrics().density;
                int popupHeight = qualityAdapter.getCount() * (int) (54f * density);
                qualityPopup.setHeight(popupHeight);
                Configuration cfg = getResources().getConfiguration();
                if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    PopupWindow popup = qualityPopup;
                    TextView anchor = qualityChooseText;
                    int xOff = -qualityChooseText.getWidth() / 2;
                    int yOff = -qualityPopup.getHeight() + 17;
                    int extraY = (int) (density * 10f) * qualityAdapter.getCount();
                    popup.showAsDropDown(anchor, xOff, extraY + yOff);
                } else if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Logger.log("test", "横屏模式");
                    PopupWindow popup = qualityPopup;
                    TextView anchor = qualityChooseText;
                    int xOff = -qualityChooseText.getWidth() / 2;
                    int yOff = -qualityPopup.getHeight() + 220;
                    int extraY = (int) (density * 10f) * qualityAdapter.getCount();
                    popup.showAsDropDown(anchor, xOff, extraY + yOff);
                }
                qualityPopup.setOutsideTouchable(true);
            } else {
                ToastUtil.show(this, getString(R.string.get_image_para));
            }
        } else if (view == voiceButton) {
            // When the audio setting is open the button toggles voiceOn, switches audio to match
            // and shows a toast naming the new state.
            Logger.log("zzh", "url ====>" + playInfo.message);
            if (AppSettings.getInstance(this).isAudioIsOpen()) {
                String msg;
                if (voiceOn) {
                    msg = getString(R.string.voice_off);
                    voiceButton.setImageResource(R.drawable.player_voice_close);
                    voiceOn = false;
                } else {
                    msg = getString(R.string.voice_on);
                    voiceButton.setImageResource(R.drawable.player_voice_open);
                    voiceOn = true;
                }
                audioSwitch(voiceOn);
                ToastUtil.show(this, msg);
            } else {
                // When the setting is closed, audio is forced off. If the quality entries are
                // loaded, a dialog offers to change that, and its listener handles the answer;
                // otherwise a please-wait toast is shown.
                voiceOn = false;
                voiceButton.setImageResource(R.drawable.player_voice_close);
                audioSwitch(voiceOn);
                if (deviceInfo != null && deviceInfo.children != null) {
                    ExitDialog dialog = new ExitDialog(this,
                            getString(R.string.voice_is_open_video), R.style.no_title_dialog);
                    dialog.setListener(new ImageEncodeConfirmListener(this, dialog));
                    dialog.show();
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.width = (int) ((double) ScreenUtil.screenWidth * 0.9);
                    dialog.getWindow().setAttributes(lp);
                } else {
                    ToastUtil.show(this, "正在获取声音参数，请稍候");
                }
            }
        } else if (view == titleLeftText) {
            // Title-bar back: like the back button but without the progress-layout check, so it
            // also leaves while loading.
            if (isPlaying) {
                if (!exitRequested) {
                    finishOnExit = false;
                    this.stopPlayback();
                    this.finish();
                }
                exitRequested = true;
            } else {
                this.onBackPressed();
            }
        } else if (view == titleRightText) {
            // do nothing
        } else if (view == guideLayout) {
            // Dismissing the guide turns it off for later visits, stops its animation and hides
            // it.
            AppSettings.getInstance(this).setPlayGuide(false);
            guideAnimation.stop();
            guideLayout.setVisibility(View.GONE);
        } else if (view == deleteButtonLayout) {
            // Only user type "0" can delete; the confirm dialog's listener does the deletion and
            // the dialog is 90% of the screen width.
            if (AppSettings.getInstance(this).getUserType().equals("0")) {
                ExitDialog dialog = new ExitDialog(this, "确定要删除该设备吗?",
                        R.style.no_title_dialog);
                dialog.setListener(new DeleteConfirmListener(this, dialog));
                dialog.show();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = (int) ((double) ScreenUtil.screenWidth * 0.9);
                dialog.getWindow().setAttributes(lp);
            } else {
                ToastUtil.show(currentActivity, "您没有权限操作哦");
            }
        }
    }

    // --- config changed ---

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Moves the shared menu, title bar, pan/tilt overlay and guide into the parents of the new
        // orientation. Each view is removed from its current parent before being added again,
        // because adding a view that still has a parent throws.
        super.onConfigurationChanged(newConfig);
        // Closes the quality popup first, since its offsets were computed for the old orientation.
        qualityPopup.dismiss();
        float density = getResources().getDisplayMetrics().density;
        Configuration cfg = getResources().getConfiguration();

        if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setProgressLayout(View.GONE);
            titleLeftText.setText("");
            titleRightText.setVisibility(View.VISIBLE);

            // Landscape: the menu (one view with menuBar) is reattached 40dp tall at the bottom of
            // playerLayout.
            if (((ViewGroup) menuBar.getParent()) != null) {
                ((ViewGroup) menuBar.getParent()).removeView(menuBar);
            }
            RelativeLayout.LayoutParams lp1 =
                    new RelativeLayout.LayoutParams(-1, ScreenUtil.dpToPx(40f));
            lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, playerLayout.getId());
            playerLayout.addView(menuLayout, lp1);

            if (((ViewGroup) titleBarLand.getParent()) != null) {
                ((ViewGroup) titleBarLand.getParent()).removeView(titleBarLand);
            }
            RelativeLayout.LayoutParams lp2 =
                    new RelativeLayout.LayoutParams(-1, ScreenUtil.dpToPx(40f));
            lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP, playerLayout.getId());
            playerLayout.addView(titleBarLand, lp2);
            // The landscape title bar starts hidden and appears when the surface is tapped,
            // through singleTouch or onTouch.
            titleBarLand.setVisibility(View.GONE);

            if (((ViewGroup) floatLandLayout.getParent()) != null) {
                ((ViewGroup) floatLandLayout.getParent()).removeView(floatLandLayout);
            }
            RelativeLayout.LayoutParams lp3 =
                    new RelativeLayout.LayoutParams(-1, ScreenUtil.dpToPx(250f));
            lp3.addRule(RelativeLayout.CENTER_IN_PARENT, playerLayout.getId());
            playPlayLayout.addView(floatLandLayout, lp3);

            // The play area takes the longer side as width and the shorter as height: screen
            // values of 1080 and 1920 give 1920 by 1080.
            playLayoutParams.width = Math.max(screenWidth, screenHeight);
            playLayoutParams.height = Math.min(screenWidth, screenHeight);
            playPlayLayout.setLayoutParams(playLayoutParams);

            if (cloudShown) {
                this.setCloudImg(View.VISIBLE);
            } else {
                this.setCloudImg(View.GONE);
            }

            // While the guide setting is on, the guide covers the whole player in landscape; in
            // portrait it goes back to the 15/32 area.
            if (AppSettings.getInstance(this).isPlayGuide()) {
                if (((ViewGroup) guideLayout.getParent()) != null) {
                    ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
                }
                RelativeLayout.LayoutParams lp4 =
                        new RelativeLayout.LayoutParams(-1, -1);
                lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
                playerLayout.addView(guideLayout, lp4);
            }

            if (!hasCloudControl) {
                cloudButton.setVisibility(View.GONE);
            }
        } else if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: resets orientationMode, hides the right title text and restores the title
            // bar colour before reattaching the views.
            orientationMode = 0;
            titleRightText.setVisibility(View.GONE);
            Logger.log("hss", "竖屏");
            titleBar.setBackgroundDrawable(
                    changeTheme.getDrawable(
                            changeTheme.getResourceId("land_bar_color", "color")));

            if (((ViewGroup) menuLayout.getParent()) != null) {
                ((ViewGroup) menuLayout.getParent()).removeView(menuLayout);
            }
            RelativeLayout.LayoutParams lp1 =
                    new RelativeLayout.LayoutParams(-1, ScreenUtil.dpToPx(40f));
            lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, playPlayLayout.getId());
            playPlayLayout.addView(menuLayout, lp1);

            if (((ViewGroup) titleBarLand.getParent()) != null) {
                ((ViewGroup) titleBarLand.getParent()).removeView(titleBarLand);
            }
            // Reinserts the title bar at its first index, capped by the current child count, so
            // the index is valid even if the parent now holds fewer children.
            titleBarParent.addView(titleBarLand,
                    Math.min(titleBarIndex, titleBarParent.getChildCount()), titleBarParams);
            titleBarLand.setVisibility(View.VISIBLE);
            titleLeftText.setText(titleLeftDefault);

            if (((ViewGroup) floatLandLayout.getParent()) != null) {
                ((ViewGroup) floatLandLayout.getParent()).removeView(floatLandLayout);
            }
            // In portrait the pan/tilt overlay is as wide as the surface, 237dp tall and placed
            // above the menu.
            RelativeLayout.LayoutParams lp3 =
                    new RelativeLayout.LayoutParams(surface.getWidth(), ScreenUtil.dpToPx(237f));
            lp3.addRule(RelativeLayout.ABOVE, menuLayout.getId());
            playPlayLayout.addView(floatLandLayout, lp3);

            if (AppSettings.getInstance(this).isPlayGuide()) {
                if (((ViewGroup) guideLayout.getParent()) != null) {
                    ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
                }
                RelativeLayout.LayoutParams lp4 =
                        new RelativeLayout.LayoutParams(
                                ScreenUtil.screenWidth, ScreenUtil.screenHeight / 32 * 15);
                lp4.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                playerLayout.addView(guideLayout, lp4);
            }

            if (cloudShown) {
                this.setCloudImg(View.VISIBLE);
            } else {
                this.setCloudImg(View.GONE);
            }

            if (!hasCloudControl) {
                cloudButton.setVisibility(View.GONE);
            }
        }
    }

    // --- window focus changed ---

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when the host returns focus after a page opened from the grid. It backs the host
        // out, restores the paused state saved in flagK, and restarts the stream only if it was
        // playing (flagL) and not paused.
        super.onWindowFocusChanged(hasFocus);
        Logger.log("zzh", "onWindowFocusChanged " + hasFocus
                + "  hasChanged " + AppState.flagJ);

        // needBack and flagJ are both cleared first, so the restore runs once per return.
        if (needBack && hasFocus && AppState.flagJ) {
            needBack = false;
            AppState.flagJ = false;
            currentActivity.onBackPressed();
            Logger.log("zzh", String.valueOf(returnedFromPage));
            isPlaying = false;
            // isPlaying is cleared before the restart; it becomes true again through notify_close
            // or setPlaying.
            paused = AppState.flagK;

            // The restart repeats the onCreate and snapshot-tap steps: image-encode parameters,
            // the audio choice, then the stream address request with the progress layout shown.
            if (!paused && AppState.flagL) {
                PairNameUrl paramReq = new PairNameUrl();
                paramReq.name = mediaInfo.mpId;
                paramReq.url = "0";
                getImageEncodeParamUIAction.execute(paramReq, uiCallback);

                if (AppSettings.getInstance(this).isAudioIsOpen()
                        && !AppSettings.getInstance(this).isLogoutFromUserExperience()) {
                    voiceOn = true;
                    voiceButton.setImageResource(R.drawable.player_voice_open);
                    audioSwitch(true);
                } else {
                    Logger.log("zzh", "logout----->"
                            + String.valueOf(AppSettings.getInstance(this).isLogoutFromUserExperience()));
                    Logger.log("zzh", "audioopen--->"
                            + String.valueOf(AppSettings.getInstance(this).isAudioIsOpen()));
                    voiceOn = false;
                    voiceButton.setImageResource(R.drawable.player_voice_close);
                    audioSwitch(false);
                }

                monitorLayout.setBackgroundResource(android.R.color.transparent);
                ChannelInfo catReq = new ChannelInfo();
                catReq.channelUrl = mediaInfo.mpId;
                catReq.puName = "0.0.0.0";
                catReq.channelId = MediaTypeChecker.getNetworkType(this);
                catReq.width = 0;
                catReq.height = 0;
                getVauUrlUIAction.sendRequest(catReq, uiCallback);
                this.setProgressLayout(0);
                snapshotImage.setVisibility(View.GONE);
            }
            Logger.log("zzh", "bActivity.onBackPressed()");
        }
    }

    // --- helper methods ---

    private void initQualityPopup() {
        // Builds the quality popup and its list adapter in the same way as onCreate.
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.player_quality_choose_dialog, (ViewGroup) null);
        ListView lv = (ListView) dialogView.findViewById(R.id.device_quality_choose_listView);
        lv.setOnItemClickListener(this);
        qualityAdapter = new DeviceListAdapter(this, this);
        lv.setAdapter(qualityAdapter);
        qualityPopup = new PopupWindow(dialogView, -2, -2, true);
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(this.getResources().getColor(android.R.color.transparent));
        qualityPopup.setBackgroundDrawable((Drawable) drawable);
        qualityPopup.setWidth(ScreenUtil.dpToPx(80f));
        qualityPopup.setOutsideTouchable(true);
        qualityPopup.setFocusable(true);
    }

    /**
     * Looks up and wires every view from rootView in the same order as onCreate; it needs
     * rootView, surface, playPlayLayout and mediaInfo already set.
     */
    private void initViews() {
        monitorLayout = (RelativeLayout) rootView.findViewById(R.id.monitor_player);
        titleBar = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
        titleBarLand = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
        titleBarLand.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("land_bar_color", "color")));
        titleLeftText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
        titleCenterText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
        titleRightText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));
        RelativeLayout.LayoutParams guideParams =
                new RelativeLayout.LayoutParams(ScreenUtil.screenWidth, ScreenUtil.screenHeight / 32 * 15);
        guideParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        guideImage = (ImageView) findViewById(R.id.play_guide_image);
        guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
        guideLayout.setLayoutParams(guideParams);
        guideLayout.setOnClickListener(this);
        guideLayout.setVisibility(View.GONE);
        guideAnimation = (AnimationDrawable) guideImage.getBackground();
        mpNameText = (TextView) rootView.findViewById(R.id.monitor_player_mpname);
        speedText = (TextView) rootView.findViewById(R.id.monitor_player_sulv);
        flowText = (TextView) rootView.findViewById(R.id.monitor_player_liuliang);
        backButton = (ImageView) rootView.findViewById(R.id.monitor_player_back);
        itemGrid = (LineGridView) rootView.findViewById(R.id.monitor_player_item_gv);
        itemGrid.setAdapter(gridAdapter);
        itemGrid.setOnItemClickListener(new PlaylistItemClickListener(this));
        noVideoLayout = (RelativeLayout) rootView.findViewById(R.id.no_video_online);
        deleteButtonLayout = (LinearLayout) rootView.findViewById(R.id.del_monitor_point);
        deleteButtonLayout.setOnClickListener(this);
        snapshotImage = (ImageView) rootView.findViewById(R.id.monitor_player_img);
        snapshotImage.setOnClickListener(this);
        if (mediaInfo.onlineFlag) {
            noVideoLayout.setVisibility(View.GONE);
            snapshotImage.setVisibility(View.VISIBLE);
        } else {
            noVideoLayout.setVisibility(View.VISIBLE);
            snapshotImage.setVisibility(View.GONE);
        }
        titleCenterText.setText(mediaInfo.mpName);
        backButton.setOnClickListener(this);
        mpNameText.setText(mediaInfo.mpName);
        titleRightText.setVisibility(View.GONE);
        titleLeftText.setOnClickListener(this);
        titleRightText.setOnClickListener(this);
        surface.setTouch(this);
        floatLandLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.player_float_land, (ViewGroup) null);
        cloudButton = (ImageView) floatLandLayout.findViewById(R.id.juzhongxianshi);
        cloudAngleLeft = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_left_land);
        cloudAngleRight = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_right_land);
        cloudAngleUp = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_up_land);
        cloudAngleDown = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_down_land);
        cloudLensEnlarge = (ImageView) floatLandLayout.findViewById(R.id.cloud_lens_enlarge_land);
        cloudLensReduce = (ImageView) floatLandLayout.findViewById(R.id.cloud_lens_reduce_land);
        if (this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            speedText.setText("速率:-- KB/s");
            flowText.setText("流量:-- B");
        } else if (this.getResources().getConfiguration().locale.getCountry().equals("HK")) {
            speedText.setText("速率:-- KB/s");
            flowText.setText("流量:-- B");
        } else {
            speedText.setText("Speed:-- KB/s");
            flowText.setText("Data:-- B");
        }
        cloudButton.setOnClickListener(this);
        cloudAngleLeft.setOnTouchListener(this);
        cloudAngleRight.setOnTouchListener(this);
        cloudAngleUp.setOnTouchListener(this);
        cloudAngleDown.setOnTouchListener(this);
        cloudLensEnlarge.setOnTouchListener(this);
        cloudLensReduce.setOnTouchListener(this);
        menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        menuBar = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
        cutButton = (ImageView) rootView.findViewById(R.id.img_cut);
        cameraButton = (ImageView) rootView.findViewById(R.id.camera_float);
        qualityChooseText = (TextView) rootView.findViewById(R.id.quality_choose);
        voiceButton = (ImageView) rootView.findViewById(R.id.player_voice);
        horizontalButton = (ImageView) rootView.findViewById(R.id.player_horizontal);
        qualityChooseText.setVisibility(View.VISIBLE);
        if (qualityInfo != null) {
            qualityChooseText.setText(qualityInfo.mpPhone);
        } else {
            qualityChooseText.setText(getString(R.string.device_video_quality));
        }
        if (AppSettings.getInstance(this).isAudioIsOpen()
                && !AppSettings.getInstance(this).isLogoutFromUserExperience()) {
            voiceOn = true;
            voiceButton.setImageResource(R.drawable.player_voice_open);
            audioSwitch(true);
        } else {
            Logger.log("zzh", String.valueOf(AppSettings.getInstance(this).isLogoutFromUserExperience()));
            Logger.log("zzh", String.valueOf(AppSettings.getInstance(this).isAudioIsOpen()));
            voiceOn = false;
            voiceButton.setImageResource(R.drawable.player_voice_close);
            audioSwitch(false);
        }
        menuLayout.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        cloudButton.setVisibility(View.GONE);
        if (hasCloudControl) {
            cloudButton.setVisibility(View.VISIBLE);
        } else {
            cloudButton.setVisibility(View.GONE);
        }
        playStopButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        qualityChooseText.setOnClickListener(this);
        horizontalButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        setControlsClickable(false);
        farNearLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.player_far_near, (ViewGroup) null);
        cameraDot = (ImageView) farNearLayout.findViewById(R.id.camara_layout_dot);
        cameraTime = (TextView) farNearLayout.findViewById(R.id.camara_layout_time);
        AlphaAnimation blinkAnim = new AlphaAnimation(0.1f, 1.0f);
        blinkAnim.setDuration(500L);
        blinkAnim.setRepeatCount(-1);
        blinkAnim.setRepeatMode(AlphaAnimation.REVERSE);
        cameraDot.setAnimation(blinkAnim);
        blinkAnim.start();
        farNearParams = new RelativeLayout.LayoutParams(-2, -2);
        farNearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        farNearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        farNearParams.rightMargin = ScreenUtil.dpToPx(20f);
        farNearParams.topMargin = ScreenUtil.dpToPx(20f);
        playPlayLayout.addView(farNearLayout, farNearParams);
        farNearLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams monitorParams =
                (RelativeLayout.LayoutParams) monitorLayout.getLayoutParams();
        monitorParams.width = ScreenUtil.screenWidth;
        monitorParams.height = ScreenUtil.screenHeight / 32 * 15;
        monitorLayout.setLayoutParams(monitorParams);
        progressLayout = (RelativeLayout) rootView.findViewById(R.id.progress_layout);
        progressText = (TextView) rootView.findViewById(R.id.progerss_text);
    }

    /**
     * Looks up the menu buttons, sets the quality label and the audio state, and leaves the
     * controls unclickable, as onCreate does.
     */
    private void initMenu() {
        menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        menuBar = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
        cutButton = (ImageView) rootView.findViewById(R.id.img_cut);
        cameraButton = (ImageView) rootView.findViewById(R.id.camera_float);
        qualityChooseText = (TextView) rootView.findViewById(R.id.quality_choose);
        voiceButton = (ImageView) rootView.findViewById(R.id.player_voice);
        horizontalButton = (ImageView) rootView.findViewById(R.id.player_horizontal);
        qualityChooseText.setVisibility(View.VISIBLE);
        if (qualityInfo != null) {
            qualityChooseText.setText(qualityInfo.mpPhone);
        } else {
            qualityChooseText.setText(getString(R.string.device_video_quality));
        }
        if (AppSettings.getInstance(this).isAudioIsOpen()
                && !AppSettings.getInstance(this).isLogoutFromUserExperience()) {
            voiceOn = true;
            voiceButton.setImageResource(R.drawable.player_voice_open);
            audioSwitch(true);
        } else {
            Logger.log("zzh", String.valueOf(AppSettings.getInstance(this).isLogoutFromUserExperience()));
            Logger.log("zzh", String.valueOf(AppSettings.getInstance(this).isAudioIsOpen()));
            voiceOn = false;
            voiceButton.setImageResource(R.drawable.player_voice_close);
            audioSwitch(false);
        }
        menuLayout.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        cloudButton.setVisibility(View.GONE);
        if (hasCloudControl) {
            cloudButton.setVisibility(View.VISIBLE);
        } else {
            cloudButton.setVisibility(View.GONE);
        }
        playStopButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        qualityChooseText.setOnClickListener(this);
        horizontalButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        setControlsClickable(false);
    }

    /**
     * Inflates the pan/tilt overlay and sets the placeholder rate and data texts; speedText and
     * flowText must already be found.
     */
    private void initCloudViews() {
        floatLandLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.player_float_land, (ViewGroup) null);
        cloudButton = (ImageView) floatLandLayout.findViewById(R.id.juzhongxianshi);
        cloudAngleLeft = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_left_land);
        cloudAngleRight = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_right_land);
        cloudAngleUp = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_up_land);
        cloudAngleDown = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_down_land);
        cloudLensEnlarge = (ImageView) floatLandLayout.findViewById(R.id.cloud_lens_enlarge_land);
        cloudLensReduce = (ImageView) floatLandLayout.findViewById(R.id.cloud_lens_reduce_land);
        if (this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            speedText.setText("速率:-- KB/s");
            flowText.setText("流量:-- B");
        } else if (this.getResources().getConfiguration().locale.getCountry().equals("HK")) {
            speedText.setText("速率:-- KB/s");
            flowText.setText("流量:-- B");
        } else {
            speedText.setText("Speed:-- KB/s");
            flowText.setText("Data:-- B");
        }
        cloudButton.setOnClickListener(this);
        cloudAngleLeft.setOnTouchListener(this);
        cloudAngleRight.setOnTouchListener(this);
        cloudAngleUp.setOnTouchListener(this);
        cloudAngleDown.setOnTouchListener(this);
        cloudLensEnlarge.setOnTouchListener(this);
        cloudLensReduce.setOnTouchListener(this);
    }

    /**
     * Builds the blinking recording indicator and adds it, hidden, to the play area.
     */
    private void initRecordLayout() {
        farNearLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.player_far_near, (ViewGroup) null);
        cameraDot = (ImageView) farNearLayout.findViewById(R.id.camara_layout_dot);
        cameraTime = (TextView) farNearLayout.findViewById(R.id.camara_layout_time);
        AlphaAnimation blinkAnim = new AlphaAnimation(0.1f, 1.0f);
        blinkAnim.setDuration(500L);
        blinkAnim.setRepeatCount(-1);
        blinkAnim.setRepeatMode(AlphaAnimation.REVERSE);
        cameraDot.setAnimation(blinkAnim);
        blinkAnim.start();
        farNearParams = new RelativeLayout.LayoutParams(-2, -2);
        farNearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        farNearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        farNearParams.rightMargin = ScreenUtil.dpToPx(20f);
        farNearParams.topMargin = ScreenUtil.dpToPx(20f);
        playPlayLayout.addView(farNearLayout, farNearParams);
        farNearLayout.setVisibility(View.GONE);
    }

    /**
     * The pan/tilt button ends visible only when the device has pan/tilt control.
     */
    private void resetMenuVisibility() {
        menuLayout.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        cloudButton.setVisibility(View.GONE);
        if (hasCloudControl) {
            cloudButton.setVisibility(View.VISIBLE);
        } else {
            cloudButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the recording indicator and posts status false after one second through
     * sendDelayedStatus.
     */
    private void hideRecordLayout() {
        if (farNearLayout != null) {
            farNearLayout.setVisibility(View.GONE);
        }
        this.sendDelayedStatus(false);
    }

    /**
     * Transparent oval used as a popup background.
     */
    private Drawable createTransparentDrawable() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(this.getResources().getColor(android.R.color.transparent));
        return drawable;
    }

    /**
     * Cancels the timer, closes an open recording, and, when ready is false, does the stop work:
     * flags the device list for refresh, records byte counts for the device id, saves the last
     * frame and stops the stream. Each return code is posted to handler.
     */
    private void stopPlayback() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (recording) {
            int retVal = this.VideoSaveStop();
            handler.sendEmptyMessage(retVal);
        }
        Logger.log("dzp", "-----playHasError-----" + ready);
        // notify_status sets ready false for status 0 and true for every other status, so this
        // block runs only after a status-0 report.
        if (!ready) {
            AppSettings.getInstance(this).setNeedRefreshDevice(true);
            DeviceIdProvider.getInstance();
            if (DeviceIdProvider.getDeviceId(this) != null) {
                ToastUtil.context = this;
                ToastUtil.recordBytes(this.videoMode,
                        DeviceIdProvider.getDeviceId(this));
            }
            // The last frame is saved under the shot path with the device id as its name.
            if (frameBitmap != null) {
                Bitmap bmp = frameBitmap;
                DeviceInfo mi = mediaInfo;
                String shotPath = AppSettings.getInstance(this).getShotFilePath();
                ToastUtil.createDir(shotPath);
                ToastUtil.saveBitmap(bmp, shotPath, mi.mpId);
            }
            // VideoStop is called only while isPlaying is true, and its return code goes to
            // handler like the save codes.
            if (isPlaying) {
                int retVal = this.VideoStop();
                Logger.log("hss", "exitPlay======isPlaying" + isPlaying
                        + "          playStatus=" + retVal);
                handler.sendEmptyMessage(retVal);
            }
        }
    }

    /**
     * Shows or hides the six direction and zoom controls together; the pan/tilt button itself is
     * left as it is.
     */
    public void setCloudImg(int visibility) {
        cloudAngleLeft.setVisibility(visibility);
        cloudAngleRight.setVisibility(visibility);
        cloudAngleUp.setVisibility(visibility);
        cloudAngleDown.setVisibility(visibility);
        cloudLensReduce.setVisibility(visibility);
        cloudLensEnlarge.setVisibility(visibility);
    }

    /**
     * Toggles recording, which needs an SD card, an unpaused stream and an available network; with
     * no SD card it shows a toast, and a paused stream or missing network makes it do nothing.
     */
    private void toggleRecord() {
        if (!ToastUtil.isSdCardAvailable()) {
            ToastUtil.show(this, R.string.sd_not_exit);
        } else if (paused || !NetworkUtil.isNetworkAvailable(this)) {
            // do nothing
        } else {
            // Recordings go under the cut directory, in a folder for the signed-in user and then
            // one for the device id.
            String videoDir = AppSettings.cutDir + File.separator
                    + ServerConfig.authUser + File.separator + mediaInfo.mpId;
            if (!recording) {
                recording = true;
                cameraButton.setImageResource(R.drawable.video_btn_record_sel);
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmmss");
                String timestamp = sdf.format(new Date());
                ToastUtil.createDir(videoDir);
                String videoPath = videoDir + File.separator + timestamp + ".mov";
                // The file name is the time as yyMMdd_HHmmss with a .mov extension; the start
                // call's return code is posted to handler, and the indicator shows and restarts at
                // 00:00.
                int retVal = this.VideoSaveStart(videoPath);
                handler.sendEmptyMessage(retVal);
                farNearLayout.setVisibility(View.VISIBLE);
                recordSeconds = 0;
                cameraTime.setText("00:00");
            } else {
                // Stopping restores the button image, posts the stop code, hides the indicator and
                // posts status false one second later.
                recording = false;
                cameraButton.setImageResource(R.drawable.video_btn_record_nar);
                int retVal = this.VideoSaveStop();
                handler.sendEmptyMessage(retVal);
                if (farNearLayout != null) {
                    farNearLayout.setVisibility(View.GONE);
                }
                this.sendDelayedStatus(false);
            }
        }
    }

    /**
     * Sets clickability of the menu and its buttons in one place; playStopButton is not in the
     * list.
     */
    private void setControlsClickable(boolean clickable) {
        menuLayout.setClickable(clickable);
        menuBar.setClickable(clickable);
        cutButton.setClickable(clickable);
        cameraButton.setClickable(clickable);
        qualityChooseText.setClickable(clickable);
        horizontalButton.setClickable(clickable);
        voiceButton.setClickable(clickable);
    }

    /**
     * Posts message 201 with the boolean as its object after one second; when uiHandler is null
     * nothing is sent.
     */
    private void sendDelayedStatus(boolean status) {
        Message msg = Message.obtain();
        msg.what = 201;
        msg.obj = status;
        if (uiHandler != null) {
            uiHandler.sendMessageDelayed(msg, 1000L);
        }
    }

    /**
     * Playing clears paused, hides the snapshot and calls VideoPlay; pausing sets paused, shows
     * the snapshot and calls VideoPause. Both log the call's return value.
     */
    private void setPlayState(boolean playing) {
        if (playing) {
            paused = false;
            playStopButton.setVisibility(View.VISIBLE);
            snapshotImage.setVisibility(View.GONE);
            Logger.log("dzp", "---视频播放" + this.VideoPlay());
        } else {
            paused = true;
            snapshotImage.setVisibility(View.VISIBLE);
            Logger.log("dzp", "---视频暂停" + this.VideoPause());
        }
    }

    /**
     * Surface tap from the SingleTouchListener. It shows the menu, the pan/tilt button when
     * supported, and the title bar in landscape; it only acts while controlsVisible is false, so
     * repeated taps do not stack tasks.
     */
    @Override
    public void singleTouch() {
        Logger.log("zzh", "singleTouch");
        if (!controlsVisible) {
            controlsVisible = true;
            menuLayout.setVisibility(View.VISIBLE);
            menuBar.setVisibility(View.VISIBLE);
            if (hasCloudControl) {
                cloudButton.setVisibility(View.VISIBLE);
            } else {
                cloudButton.setVisibility(View.GONE);
            }
            Configuration cfg = getResources().getConfiguration();
            if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                titleBarLand.setVisibility(View.VISIBLE);
            }
            // A new Timer runs MonitorHeartbeatTask once after 5 seconds.
            Timer t = new Timer();
            t.schedule(new MonitorHeartbeatTask(this), 5000L);
        }
    }

    /**
     * Called for each decoded frame; it does nothing unless isPlaying. It hands the frame to the
     * base class, counts it, keeps the mode for stopPlayback's byte record, and posts 203 every
     * frame.
     */
    @Override
    public void display(int width, int height, float f1, float f2, int mode) {
        if (isPlaying) {
            super.display(width, height, f1, f2, mode);
            frameCount++;
            videoMode = mode;
            // The first frame only records its size. A later change, for example 1280 by 720
            // followed by 640 by 360, recomputes the play area for the current orientation and
            // posts message 200.
            if (lastVideoWidth == -1 || lastVideoHeight == -1) {
                lastVideoWidth = width;
                lastVideoHeight = height;
            } else if (lastVideoWidth != width || lastVideoHeight != height) {
                Logger.log("zzh", "display width===>" + width + "  height====>" + height);
                lastVideoWidth = width;
                lastVideoHeight = height;
                Configuration cfg = getResources().getConfiguration();
                if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoWidth = width;
                    videoHeight = height;
                    playLayoutParams.width = screenWidth;
                    playLayoutParams.height = screenHeight / 32 * 15;
                } else {
                    playLayoutParams.width = screenHeight;
                    playLayoutParams.height = screenWidth;
                }
                Message msg1 = Message.obtain();
                msg1.what = 200;
                if (uiHandler != null) {
                    uiHandler.sendMessage(msg1);
                }
            }
            Message msg2 = Message.obtain();
            msg2.what = 203;
            if (uiHandler != null) {
                uiHandler.sendMessage(msg2);
            }
        }
    }

    /**
     * Landscape: hides the pan/tilt arrows, sizes the play area longer side by shorter side, hides
     * the detail area in rootView and posts 203.
     */
    @Override
    protected final void onLandscape() {
        // The down arrow stands for all six pan/tilt controls, which are shown and hidden together
        // by setCloudImg.
        if (cloudAngleDown.getVisibility() == View.VISIBLE) {
            this.setCloudImg(View.GONE);
        }
        playLayoutParams.width = Math.max(screenWidth, screenHeight);
        playLayoutParams.height = Math.min(screenWidth, screenHeight);
        playPlayLayout.setLayoutParams(playLayoutParams);
        Logger.log("zzh", "screen_hen w===>" + Math.max(screenWidth, screenHeight)
                + "  screen_hen h====>" + Math.min(screenWidth, screenHeight));
        Logger.log("zzh", "playLayout w===>" + playPlayLayout.getWidth()
                + "  playLayout h====>" + playPlayLayout.getHeight());
        rootView.setVisibility(View.GONE);
        Message msg = Message.obtain();
        msg.what = 203;
        if (uiHandler != null) {
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Portrait: sets the 15/32 play area aligned to the top, shows the detail area and the menu
     * again, and posts 203.
     */
    @Override
    protected final void onPortrait() {
        inPortrait = true;
        playLayoutParams.width = screenWidth;
        playLayoutParams.height = screenHeight / 32 * 15;
        playLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        playPlayLayout.setLayoutParams(playLayoutParams);
        Logger.log("zzh", "screen_hen w===>" + screenWidth
                + "  screen_hen h====>" + screenHeight);
        Logger.log("zzh", "playLayout w===>" + playPlayLayout.getWidth()
                + "  playLayout h====>" + playPlayLayout.getHeight());
        rootView.setVisibility(View.VISIBLE);
        menuLayout.setVisibility(View.VISIBLE);
        Message msg = Message.obtain();
        msg.what = 203;
        if (uiHandler != null) {
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Removes pending messages 98, 99, 207, 205 and 209 so the handler does not act on views that
     * are being torn down.
     */
    @Override
    public void finish() {
        uiHandler.removeMessages(98);
        uiHandler.removeMessages(99);
        uiHandler.removeMessages(207);
        uiHandler.removeMessages(205);
        uiHandler.removeMessages(209);
        // The frame is recycled only once; isRecycled guards a second call, and the field is
        // cleared so later code sees no frame.
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
        surface.release();
        rootView = null;
        isPlaying = false;
        super.finish();
    }

    /**
     * Called when the stream closes. isPlaying is set true first, then orientation is locked to
     * portrait and one of three exits runs.
     */
    @Override
    protected void notify_close() {
        super.notify_close();
        isPlaying = true;
        orientationListener.disable();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // finishOnExit runs ResetStateTask after 300ms and clears the flag so it fires once.
        if (finishOnExit) {
            finishOnExit = false;
            new Timer().schedule(new ResetStateTask(this), 300L);
        } else if (exitFromLand) {
            // Leaving from landscape posts 215, stops surface touch and clears isPlaying and
            // exitFromLand; every other close posts 212.
            Message msg = Message.obtain();
            msg.what = 215;
            uiHandler.sendMessage(msg);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            surface.setTouchEnabled(false);
            exitFromLand = false;
            isPlaying = false;
        } else {
            Message msg = Message.obtain();
            msg.what = 212;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Status 0 marks ready false and sizes the play area, or, while recording, posts a delayed
     * status true instead. Any other status marks ready true and forwards the status code to
     * handler.
     */
    @Override
    protected void notify_status(int status, int width, int height) {
        super.notify_status(status, width, height);
        Logger.log("zzh", "status  " + status);
        switch (status) {
            case 0:
                if (recording) {
                    Logger.log("zzh", "REFRESHCAMARA");
                    this.sendDelayedStatus(true);
                } else {
                    ready = false;
                    videoWidth = width;
                    videoHeight = height;
                    Configuration cfg = getResources().getConfiguration();
                    if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        playLayoutParams.width = screenWidth;
                        playLayoutParams.height = screenHeight / 32 * 15;
                    } else {
                        // In landscape the play area takes screenHeight as width and screenWidth
                        // as height.
                        playLayoutParams.width = screenHeight;
                        playLayoutParams.height = screenWidth;
                    }
                    Logger.log("zzh", "notify_status=" + status);
                    Message msg = Message.obtain();
                    msg.what = 200;
                    if (uiHandler != null) {
                        uiHandler.sendMessage(msg);
                    }
                }
                break;
            // Setting ready true here makes stopPlayback skip its stop work on a later call.
            default:
                ready = true;
                handler.sendEmptyMessage(status);
                break;
        }
    }

    /**
     * Runs the pending grid action with the same cases and checks as dispatchDeviceAction, acting
     * on this activity.
     */
    private void dispatchCurrentDeviceAction() {
        MonitorMediaPlayActivity a = this;
        if (a.pendingAction != -1) {
            switch (a.gridAdapter.getItemAt(a.pendingAction).resId) {
                case 1: {
                    Logger.log("hss", "设备名称：" + a.mediaInfo.mpName);
                    currentActivity.modifyDeviceName = a.mediaInfo.mpName;
                    Logger.log("hss", "设备名称：" + currentActivity.modifyDeviceName);
                    AppState.flagJ = true;
                    AppState.flagK = a.paused;
                    AppState.flagL = a.isPlaying;
                    DeviceDetailWatchPage detailPage = new DeviceDetailWatchPage(currentActivity);
                    detailPage.setDeviceInfo(a.mediaInfo);
                    currentActivity.changePage(detailPage, 0);
                    a.onBackPressed();
                    break;
                }
                case 2: {
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        if (!a.mediaInfo.onlineFlag) return;
                        AppState.flagJ = true;
                        AppState.flagK = a.paused;
                        AppState.flagL = a.isPlaying;
                        DeviceEditPage editPage = new DeviceEditPage(currentActivity);
                        editPage.setDevice(a.mediaInfo);
                        AppSettings.getInstance(currentActivity).setFirstEnterArmDisarm(true);
                        currentActivity.changePage(editPage, 0);
                        a.onBackPressed();
                    } else {
                        AppState.flagQ = true;
                        ToastUtil.show(currentActivity, R.string.no_per);
                    }
                    break;
                }
                case 4: {
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        if (!a.mediaInfo.onlineFlag) return;
                        AppState.flagJ = true;
                        AppState.flagK = a.paused;
                        AppState.flagL = a.isPlaying;
                        WifiConfigPage wifiPage = new WifiConfigPage(currentActivity);
                        wifiPage.setWifiInfo(a.mediaInfo);
                        currentActivity.changePage(wifiPage, 0);
                        a.onBackPressed();
                    } else {
                        AppState.flagQ = true;
                        ToastUtil.show(currentActivity, R.string.no_per);
                    }
                    break;
                }
                case 5: {
                    AlarmQueryPage alarmPage = new AlarmQueryPage(currentActivity);
                    alarmPage.setMonitorInfo(a.mediaInfo);
                    currentActivity.changePage(alarmPage, 0);
                    AppState.flagJ = true;
                    AppState.flagK = a.paused;
                    AppState.flagL = a.isPlaying;
                    a.onBackPressed();
                    break;
                }
                case 6: {
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        BillingPresenter billingPage = new BillingPresenter(currentActivity);
                        if (!AppSettings.getInstance(currentActivity).getBillingStat().equals("-1")) {
                            billingPage.setInfo(
                                    AppSettings.getInstance(currentActivity).getBillingStat(),
                                    a.mediaInfo.mpId, a.mediaInfo.mpType);
                        } else {
                            billingPage.setInfo(a.mediaInfo.billingStat, a.mediaInfo.mpId,
                                    a.mediaInfo.mpType);
                        }
                        currentActivity.changePage(billingPage, 0);
                    } else {
                        ToastUtil.show(this, R.string.no_per);
                    }
                    break;
                }
                case 7: {
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        if (!a.mediaInfo.onlineFlag) return;
                        AppState.flagJ = true;
                        AppState.flagK = a.paused;
                        AppState.flagL = a.isPlaying;
                        SdCardManagePage sdPage = new SdCardManagePage(currentActivity);
                        sdPage.setSdCardDevice(a.mediaInfo);
                        currentActivity.changePage(sdPage, 0);
                        a.onBackPressed();
                    } else {
                        AppState.flagQ = true;
                        ToastUtil.show(this, R.string.no_per);
                    }
                    break;
                }
                case 8: {
                    if (AppSettings.getInstance(currentActivity).getUserType().equals("0")
                            && a.mediaInfo.mpType.equals("0")) {
                        if (!a.mediaInfo.onlineFlag) return;
                        DeviceQualityChoosePage qualityPage = new DeviceQualityChoosePage(currentActivity);
                        qualityPage.setDevice(a.mediaInfo);
                        qualityPage.saving = true;
                        currentActivity.changePage(qualityPage, 0);
                    } else {
                        ToastUtil.show(currentActivity, R.string.no_per);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        AppState.flagQ = true;
        a.pendingAction = -1;
    }

    /**
     * Returns the title bar, the same view as titleBarLand.
     */
    public static RelativeLayout getTitleLayout(MonitorMediaPlayActivity a) {
        return a.titleBar;
    }

    public static boolean isFirst(MonitorMediaPlayActivity a) {
        return a.firstShow;
    }

    public static void setFirst(MonitorMediaPlayActivity a, boolean v) {
        a.firstShow = v;
    }

    /**
     * Read and written by helper classes through these two accessors.
     */
    public static boolean isWaitingFrame(MonitorMediaPlayActivity a) {
        return a.pendingFlag;
    }

    public static void setWaitingFrame(MonitorMediaPlayActivity a, boolean v) {
        a.pendingFlag = v;
    }

    /**
     * Returns the recording indicator layout.
     */
    public static RelativeLayout getFinishView(MonitorMediaPlayActivity a) {
        return a.farNearLayout;
    }

    public static void setQualityName(MonitorMediaPlayActivity a, String v) {
        a.qualityName = v;
    }
}
