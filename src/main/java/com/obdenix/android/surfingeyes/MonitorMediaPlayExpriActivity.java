/*
 * Plays one camera's live stream in an activity built on BaseSurfacePlayActivity, with one layout
 * for portrait and another for landscape. onCreate reads the device from the intent and saves the
 * current ServerConfig values before it replaces serviceUrl. It then lays rootView over the
 * player, builds the overlay views and, when the setting is on, starts a countdown thread. The
 * player callbacks (notify_status, display, notify_close) size the video area and post numbered
 * messages to handler3, a PlayerHandler that works back on this activity through the static
 * accessors at the end of the class. Taps reach onClick, onTouch and onItemClick, which drive
 * pause, snapshot, recording, sound, quality, camera movement and collection requests. Those
 * requests share one TaskCallback for their results; playback is stopped through handlePlayError,
 * and finish clears pending messages and frees the frame bitmap and surface.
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
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenix.android.surfingeyes.beans.StVideoInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

import com.obdenix.android.surfingeyes.ui.playvedio.TestSurface;
import unnamed.MpInfo;
import unnamed.BaseSurfacePlayActivity;
import unnamed.ChannelInfo;
import unnamed.DeviceInfo;
import unnamed.DeviceListAdapter2;
import unnamed.FileCheckHandler;
import unnamed.CategoryRecord;
import unnamed.ImageParamConfirmListener;
import unnamed.BillingRecord;
import unnamed.MediaTypeChecker;
import unnamed.DeviceInfo;
import unnamed.TaskCallback;
import unnamed.PageLoader;
import unnamed.PlayerCallback;
import unnamed.PlayerHandler;
import unnamed.LogRecord;
import unnamed.ErrorInfo;
import unnamed.SnapshotSaver;
import unnamed.SurplusTimeTask;
import unnamed.SingleTouchListener;
import unnamed.ServerConfig;
import unnamed.ExitDialog;
import unnamed.ToastUtil;
import unnamed.Logger;
import unnamed.DeviceIdProvider;
import unnamed.NetworkUtil;
import unnamed.AppSettings;
import unnamed.ScreenUtil;
import unnamed.AppState;

/**
 * The activity is its own click, touch, list-item and single-touch listener, so every button,
 * camera arrow and quality row reaches the same handler methods, which tell the sources apart by
 * comparing view references.
 */
public class MonitorMediaPlayExpriActivity extends BaseSurfacePlayActivity implements
        View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        SingleTouchListener {

    /**
     * The camera being played, taken from the intent extra in onCreate; the activity finishes at
     * once when it is missing, so later code dereferences it without a null check.
     */
    private DeviceInfo monitorItem;

    TextView titleLeftText;
    TextView titleCenterText;
    TextView titleRightText;
    private LinearLayout menuLayout;
    private LinearLayout bottomMenuLayout;

    private ImageView playStopButton;
    private ImageView cutButton;
    private ImageView cameraButton;
    private ImageView cloudTerraceButton;
    private TextView qualityTextView;
    private ImageView voiceButton;
    
    public RelativeLayout titleLayout;
    public RelativeLayout landTitleLayout;
    private TextView likeTextView;
    private ImageView playImage;
    private ImageView animationView;
    /**
     * firstPlay and firstDisplay are read and written here only through isFirst/setFirst and
     * isFirstFrame/setFirstFrame.
     */
    private boolean firstPlay = true;
    private boolean firstDisplay = true;
    private boolean started = false;

    /**
     * Handed out by getPlayParams; this class never writes it after construction.
     */
    private StVideoInfo videoInfo = new StVideoInfo();
    /**
     * Counts the frames that display() handles while isPlaying is true.
     */
    private int displayCount = 0;

    private DeviceListAdapter2 qualityAdapter;

    /**
     * Gates display() and the exit paths; it is set from outside through setPlaying and cleared by
     * notify_close and finish.
     */
    private boolean isPlaying = false;
    /**
     * When notify_close finds this true, it posts message 215, locks portrait, turns off surface
     * touch, and then clears both this flag and isPlaying.
     */
    public boolean audioSet = false;

    /**
     * The quality entry picked in onItemClick or passed in through setSelectedQuality; its mpPhone
     * field is the label on qualityTextView, and null means the default label is shown.
     */
    private MpInfo qualityInfo;

    private GestureDetector gestureDetector;

    boolean isLike = false;
    boolean showBottomLayout = false;
    boolean isReady = false;
    boolean isLandscape = false;

    private boolean cloudEnabled = false;

    /**
     * collectAction saves the device as collected and cancelCollectAction removes it again; both
     * report through callback.
     */
    PageLoader collectAction ;
    FileCheckHandler cancelCollectAction;
    Thread thread;
    Timer timer;

    /**
     * While true, taps on the like button are ignored; it is set through setCollecting, so a
     * second collect request cannot start while one is pending.
     */
    private boolean likeLocked = false;

    /**
     * The last status passed to display(); handlePlayError hands it to ToastUtil.recordBytes.
     */
    public int displayMode = 0;
    /**
     * The landscape scale mode that titleRightText cycles: 0 fits the screen, 1 fills it, 2 is
     * square. onConfigurationChanged sets it to 3 on entering landscape and to 0 in portrait.
     */
    public int proportionMode = 0;

    /**
     * One callback shared by every network request in this activity; it is built with this
     * activity at field initialisation, so each result is routed back here through PlayerCallback.
     */
    public TaskCallback callback = new PlayerCallback(this);

    /**
     * Cleared when the play image is tapped and written again only through setCanExit.
     */
    private boolean playButtonEnabled = true;
    /**
     * Created if needed and shown at the end of onCreate; this class never hides it.
     */
    public CustomProgressDialog progressDialog;
    /**
     * The source size stored by notify_status (status 0) or by a portrait size change in
     * display(); it stays 0 until then, and the fit-screen mode divides by videoHeight.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * A value of -1 means no frame has been seen yet; the first display() call only records the
     * size, so the first frame causes no relayout.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;

    /**
     * The network type from MediaTypeChecker at creation, read back through getChannelId.
     */
    private int deviceFlag;
    /**
     * These three keep the ServerConfig values from before onCreate replaces serviceUrl: videoUrl
     * holds the service URL, serverUrl the auth user and account the auth password. They are read
     * back through getSavedServiceUrl, getSavedAuthUser and getSavedAuthPassword.
     */
    private String videoUrl;
    private String serverUrl;
    private String account;
    /**
     * onItemClick applies its network check only while this is 0.
     */
    public int loadStatus = 0;

    /**
     * Receives every numbered message this activity posts. It is created at field initialisation,
     * so it exists even when onCreate finishes early, and finish can remove messages from it.
     */
    public Handler handler3 = new PlayerHandler(this);

    /**
     * Set once the back key or the title's left text has asked for a stop. It keeps those two
     * paths from calling handlePlayError again, and onPause skips its own stop when it is set.
     */
    private boolean exitRequested = false;
    /**
     * Cleared when the play image is tapped.
     */
    public boolean playButtonShown = false;

    /**
     * The content view returned by createPlayerView.
     */
    private View playerView;

    /**
     * Seconds since the current recording started; it is reset to 0 on start and advanced from
     * outside through setElapsedSeconds. A stop is refused while it is below 3.
     */
    private int recordSeconds = 0;
    /**
     * True between VideoSaveStart and VideoSaveStop. While it is true, pause is refused and a
     * status 0 in notify_status only schedules message 201.
     */
    private boolean recording = false;
    /**
     * Tells whether a landscape tap on centerLayout has put the menu and title over the player;
     * the next tap takes them away again.
     */
    private boolean landscapeMenuMoved = false;

    private LinearLayout expriBottomLayout;
    /** The title's and the bottom layout's places in rootView, for the return to portrait. */
    private ViewGroup.LayoutParams portraitTitleParams, portraitBottomParams;
    private ImageView guideImage;
    private RelativeLayout guideLayout;
    private AnimationDrawable guideAnimation;

    private RelativeLayout surplusTimeLayout;
    private TextView surplusTimeView;
    /**
     * Set to true in onPortrait.
     */
    private boolean videoReady = true;
    private RelativeLayout farNearLayout;
    private ImageView farNearDot;
    /**
     * Pins the recording indicator to the top right of the video area with 20 dp margins.
     */
    private RelativeLayout.LayoutParams farNearLayoutParams = null;
    private TextView cameraTimeText;

    private RelativeLayout floatLandLayout;
    private ImageView angleRightLand;
    private ImageView angleLeftLand;
    private ImageView angleUpLand;
    private ImageView angleDownLand;
    private ImageView lensEnlargeLand;
    private ImageView lensReduceLand;
    private RelativeLayout bigSmallLayout;
    private RelativeLayout trafficLayout;
    private TextView trafficSpeedView;
    private TextView trafficCountView;

    /**
     * Runs on its own thread, started from onCreate only when the three-minute exit setting is on.
     */
    private Runnable surplusTimeTask = new SurplusTimeTask(this);

    private PopupWindow qualityPopup;
    private ExitDialog tipDialog;
    /**
     * List position of the last quality row picked in onItemClick.
     */
    public int selectedQualityIndex = 0;
    private LinearLayout unusedLayout;
    private String unusedString;
    public int unusedIndex = 0;
    /**
     * Written only by setQualityLevel.
     */
    private int lastTick = 0;
    /**
     * A counter read by getTimeCount and advanced by incrementTimeCount.
     */
    private int tickCount = 0;

    /**
     * False while a quality change request is in flight; the quality button and list rows do
     * nothing until setQualityChanged sets it back.
     */
    private boolean qualityChooseEnabled = true;
    /**
     * The current sound state that voiceButton's image shows.
     */
    private boolean voiceOn = true;
    private HashMap unusedMap = new HashMap<>();

    /**
     * The play URL response set through setPlayUrlResp. reportCode and the sound button read its
     * fields, so it must be set before either of them runs.
     */
    private BillingRecord mediaInfo;
    /**
     * Image encoding parameters set through setImageEncodeParam. Its children fill the quality
     * list and its name goes into the quality request; while it is null, the quality and sound
     * buttons show a wait toast instead.
     */
    private CategoryRecord channelInfo;
    /**
     * The result of a quality change, stored and read only through its accessors.
     */
    private ErrorInfo settingInfo;

    @Override
    protected void notify_status(int status, int mediaId, int channelId) {
        super.notify_status(status, mediaId, channelId);
        Logger.log("zzh", "status  " + status);
        switch (status) {
            case 0:
                // During recording, a status 0 only schedules message 201 with obj true after one
                // second, and the layout and ready flag are left as they are.
                if (recording) {
                    sendDelayedMessage(true);
                    break;
                }
                // Clearing ready lets handlePlayError act, since it does nothing while ready is
                // true.
                ready = false;
                videoWidth = mediaId;
                videoHeight = channelId;
                // In portrait the player fills the width and takes the height left below the title
                // bar and the menu. Example: screenHeight 1920, title 150 px and a menu
                // height of 180 px give 1920 - 150 - 180 = 1590 px.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !recording) {
                    playLayoutParams.width = screenWidth;
                    playLayoutParams.height = screenHeight - titleLayout.getHeight() - menuLayout.getHeight();
                }else{
                    playLayoutParams.width = Math.max(screenWidth, screenHeight);
                    playLayoutParams.height = Math.min(screenWidth, screenHeight);
                }
                
                // Only the params object is changed here and no view is given it; message 200 is
                // posted for handler3 to act on.
                Message message = Message.obtain();
                message.what = 200;
                if (handler3 != null) handler3.sendMessage(message);
                
                break;
            default:
                // Any nonzero status means the stream is running; the status number itself goes to
                // the base handler as the message code.
                ready = true;
                handler.sendEmptyMessage(status);
                break;
        }
    }

    @Override
    protected final void onLandscape() {
        trafficLayout.setVisibility(View.GONE);
        // The arrows and the zoom layout are always shown and hidden together, so checking one of
        // them covers both.
        if(floatLandLayout.getVisibility() == View.VISIBLE){
            floatLandLayout.setVisibility(View.GONE);
            bigSmallLayout.setVisibility(View.GONE);
        }
            
        playLayoutParams.width = Math.max(screenWidth, screenHeight);
        playLayoutParams.height = Math.min(screenWidth, screenHeight);
        playPlayLayout.setLayoutParams(playLayoutParams);
        
        Logger.log("zzh", "screen_hen w===>" + Math.max(screenWidth, screenHeight) + "  screen_hen h====>" + Math.min(screenWidth, screenHeight));
        Logger.log("zzh", "playLayout w===>" + playPlayLayout.getWidth() + "  playLayout h====>" + playPlayLayout.getHeight());
        
        // rootView holds the portrait title and menu, so hiding it leaves the video area on its
        // own; onConfigurationChanged moves the title onto playerLayout again.
        rootView.setVisibility(View.GONE);
        
        Message message = Message.obtain();
        message.what = 203;
        if (handler3 != null) handler3.sendMessage(message);
    }
    
    @Override
    protected final void onPortrait() {
        videoReady = true;
        trafficLayout.setVisibility(View.VISIBLE);
        
        playLayoutParams.width = screenWidth;
        // The heights read here are the last measured ones; before the first layout pass
        // View.getHeight returns 0, and the player then gets the full screen height.
        playLayoutParams.height = screenHeight - titleLayout.getHeight() - menuLayout.getHeight();
        // Centres the player vertically in the space it is given.
        playLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        playPlayLayout.setLayoutParams(playLayoutParams);
        
        Logger.log("zzh", "screen_hen w===>" + screenWidth + "  screen_hen h====>" + screenHeight);
        Logger.log("zzh", "playLayout w===>" + playPlayLayout.getWidth() + "  playLayout h====>" + playPlayLayout.getHeight());
        
        rootView.setVisibility(View.VISIBLE);
        menuLayout.setVisibility(View.VISIBLE);
        
        Message message = Message.obtain();
        message.what = 203;
        if (handler3 != null) handler3.sendMessage(message);
    }

    @Override
    public void display(int mediaW, int mediaH, float mediaTime, float playTime, int status) {
        if (isPlaying) {
            super.display(mediaW, mediaH, mediaTime, playTime, status);
            displayCount++;
            displayMode = status;
            
            if (lastWidth == -1 || lastHeight == -1) {
                lastWidth = mediaW;
                lastHeight = mediaH;
            } else if (lastWidth != mediaW || lastHeight != mediaH) {
                Logger.log("zzh", "display width===>" + mediaW + "  height====>" + mediaH);
                lastWidth = mediaW;
                lastHeight = mediaH;
                // Only a portrait size change updates videoWidth and videoHeight; in landscape the
                // stored source size is kept.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoWidth = mediaW;
                    videoHeight = mediaH;
                    playLayoutParams.width = screenWidth;
                    playLayoutParams.height = screenHeight - titleLayout.getHeight() - menuLayout.getHeight();
                }else{
                    playLayoutParams.width = Math.max(screenWidth, screenHeight);
                    playLayoutParams.height = Math.min(screenWidth, screenHeight);
                }
                Message message = Message.obtain();
                message.what = 200;
                if (handler3 != null) handler3.sendMessage(message);
            }
            Message message = Message.obtain();
            message.what = 203;
            if (handler3 != null) handler3.sendMessage(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent or a device extra the activity finishes and returns, skipping all view
        // setup.
        if (intent == null) {
            finish();
            return;
        }
        
        monitorItem = (DeviceInfo) intent.getSerializableExtra("monitor_media_play_expri");
        
        if (monitorItem == null) {
            finish();
            return;
        }
        // isExperience selects the experience bottom layout in place of the normal menu further
        // down.
        showBottomLayout = monitorItem.isExperience;
        
        cloudEnabled = monitorItem.ptzFlag;
        
        // The three current ServerConfig values are kept in fields before serviceUrl is replaced with
        // this screen's endpoint.
        videoUrl=ServerConfig.serviceUrl;
        serverUrl=ServerConfig.authUser;
        account=ServerConfig.authPassword;
        // From here on, requests made through ServerConfig use the entry URL; the old value is
        // kept in videoUrl.
        ServerConfig.serviceUrl = ServerConfig.entryUrl();
        Logger.log("test", "SoapConsts.wsdlUrl---------->" + ServerConfig.serviceUrl);
        
        // Starts the base class's getCityListUIAction with argument 1; its result comes back
        // through callback.
        getCityListUIAction.execute(1, callback);
        
        deviceFlag = MediaTypeChecker.getNetworkType(this);
        
        collectAction = new PageLoader(this);
        cancelCollectAction = new FileCheckHandler(this);

        // The player view becomes the content view first; rootView is then laid over it inside
        // playerLayout and fills it.
        playerView = createPlayerView();
        setContentView(playerView);

        rootView = LinearLayout.inflate(this, R.layout.monitor_player_expri_layout, null);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        playerLayout.addView(rootView, rootParams);

        animationView = (ImageView) rootView.findViewById(R.id.animation_view);
        animationView.setVisibility(View.GONE);
        
        // Quality rows go to onItemClick. The popup is fixed at 80 dp wide, and its height is set
        // from the row count each time it is shown.
        View qualityView = LayoutInflater.from(this).inflate(R.layout.player_quality_choose_dialog, null);
        ListView qualityListView = (ListView) qualityView.findViewById(R.id.device_quality_choose_listView);
        qualityListView.setOnItemClickListener(this);
        qualityAdapter = new DeviceListAdapter2(this, this);
        qualityListView.setAdapter(qualityAdapter);
        qualityPopup = new PopupWindow(qualityView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        qualityPopup.setBackgroundDrawable(changeTheme.getDrawable(R.color.common_transparent));
        qualityPopup.setWidth(ScreenUtil.dpToPx(80));
        qualityPopup.setOutsideTouchable(true);
        qualityPopup.setFocusable(true);

        // This lookup and the next use the same id, so titleLayout and landTitleLayout are one
        // view; the black background set a few lines below replaces the land bar colour.
        titleLayout = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));

        landTitleLayout = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
        landTitleLayout.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("land_bar_color", "color")));
        titleLeftText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
        titleCenterText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
        titleRightText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));

        titleLayout.setBackgroundResource(R.color.common_black);
        
        expriBottomLayout = (LinearLayout) rootView.findViewById(R.id.expri_bottom_layout);
        // Both params are captured before anything is moved, so the return to portrait in
        // onConfigurationChanged can put the views back with their original layout.
        portraitTitleParams = landTitleLayout.getLayoutParams();
        portraitBottomParams = expriBottomLayout.getLayoutParams();
        
        likeTextView = (TextView) rootView.findViewById(R.id.like_video_img);
        likeTextView.setOnClickListener(this);
        // The like button is hidden while AppState.flagM is set; otherwise its background shows
        // whether monitorItem is already collected.
        if (AppState.flagM) {
            likeTextView.setVisibility(View.GONE);
        } else {
            likeTextView.setVisibility(View.VISIBLE);
            if (monitorItem.liked)
                likeTextView.setBackgroundResource(R.drawable.btn_collected_in);
            else
                likeTextView.setBackgroundResource(R.drawable.btn_collecting_in);
        }
        playImage = (ImageView) rootView.findViewById(R.id.play_img);
        playImage.setVisibility(View.GONE);
        playImage.setOnClickListener(this);

        surface.setTouch(this);

        // The guide views are looked up on the activity, not on rootView.
        guideImage = (ImageView) findViewById(R.id.play_guide_image);
        guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
        guideLayout.setOnClickListener(this);
        guideLayout.setVisibility(View.GONE);
        guideAnimation = (AnimationDrawable) guideImage.getBackground();
        
        titleCenterText.setText(monitorItem.mpName);
        titleRightText.setVisibility(View.GONE);
        titleLeftText.setOnClickListener(this);
        titleRightText.setOnClickListener(this);

        // The camera arrows, zoom buttons and traffic views are inflated without a parent, and
        // onCreate adds none of them to a view. Their touches go to onTouch.
        floatLandLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_float_land_expri, null);
        angleLeftLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_left_land);
        angleRightLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_right_land);
        angleUpLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_up_land);
        angleDownLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_down_land);

        bigSmallLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.play_big_smal_expri, null);
        lensEnlargeLand = (ImageView) bigSmallLayout.findViewById(R.id.cloud_lens_enlarge_land);
        lensReduceLand = (ImageView) bigSmallLayout.findViewById(R.id.cloud_lens_reduce_land);

        trafficLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.play_traffic_state_expri, null);
        trafficSpeedView = (TextView) trafficLayout.findViewById(R.id.traffic_state_speed);
        trafficCountView = (TextView) trafficLayout.findViewById(R.id.traffic_state_count);
        trafficSpeedView.setText("");
        trafficCountView.setText("");

        surplusTimeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.media_player_surplus_time_expri, null);
        surplusTimeView = (TextView) surplusTimeLayout.findViewById(R.id.media_player_surplus_time_txt);
        // With the three-minute exit on, the countdown starts from a full three minutes; otherwise
        // the remaining-time view is hidden.
        if (AppSettings.getInstance(this).isThreeTimeExitPlay()) {
            surplusTimeView.setText("剩余时间: 00:03:00");
        }else{
            surplusTimeLayout.setVisibility(View.GONE);
        }
        
        angleLeftLand.setOnTouchListener(this);
        angleRightLand.setOnTouchListener(this);
        angleUpLand.setOnTouchListener(this);
        angleDownLand.setOnTouchListener(this);
        lensEnlargeLand.setOnTouchListener(this);
        lensReduceLand.setOnTouchListener(this);

        // menuLayout and bottomMenuLayout look up the same id, so both fields hold one view.
        menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        bottomMenuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
        cutButton = (ImageView) rootView.findViewById(R.id.img_cut);
        cameraButton = (ImageView) rootView.findViewById(R.id.camera_float);
        cloudTerraceButton = (ImageView) rootView.findViewById(R.id.cloud_terrace);
        qualityTextView = (TextView) rootView.findViewById(R.id.quality_choose);
        voiceButton = (ImageView) rootView.findViewById(R.id.player_voice);
        // Falls back to the default label when no quality has been picked yet.
        if (qualityInfo != null) {
            qualityTextView.setText(qualityInfo.mpPhone);
        } else {
            qualityTextView.setText("清晰");
        }

        menuLayout.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);

        if (cloudEnabled) {
            cloudTerraceButton.setVisibility(View.VISIBLE);
        } else {
            cloudTerraceButton.setVisibility(View.GONE);
        }
        

        playStopButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        cloudTerraceButton.setOnClickListener(this);
        qualityTextView.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        // View.setOnClickListener makes a view clickable, so this call has to come after the
        // listeners are set; it keeps the menu inert until setBuffering(a, false) enables it.
        setMenuClickable(false);
        
        // Sound starts on only when the audio setting is on and the user has not logged out from
        // user experience; audioSwitch is told the same state the icon shows.
        if (AppSettings.getInstance(this).isAudioIsOpen() && !AppSettings.getInstance(this).isLogoutFromUserExperience()) {
            voiceOn = true;
            voiceButton.setImageResource(R.drawable.player_voice_open);
            audioSwitch(true);
        }else{
            voiceOn = false;
            voiceButton.setImageResource(R.drawable.player_voice_close);
            audioSwitch(false);
        }
        
        // In experience mode the bottom layout takes the place of the menu.
        if (showBottomLayout) {
            expriBottomLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.GONE);
        }else{
            expriBottomLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            bottomMenuLayout.setVisibility(View.VISIBLE);
        }
            
        
        // The recording indicator sits in the video area's top right and stays hidden until a
        // recording starts.
        farNearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_far_near_expri, null);
        farNearDot = (ImageView) farNearLayout.findViewById(R.id.camara_layout_dot);
        cameraTimeText = (TextView) farNearLayout.findViewById(R.id.camara_layout_time);

        // The dot fades from 0.1 to full alpha over 500 ms and back again without end, so one full
        // blink takes about a second.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        farNearDot.setAnimation(alphaAnimation);
        alphaAnimation.start();

        farNearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        farNearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        farNearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        farNearLayoutParams.rightMargin = ScreenUtil.dpToPx(20);
        farNearLayoutParams.topMargin = ScreenUtil.dpToPx(20);
        playPlayLayout.addView(farNearLayout, farNearLayoutParams);
        farNearLayout.setVisibility(View.GONE);
        
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.newInstance(this);
        }
        progressDialog.show();
        // With traffic protection on, the remaining time sits top left of the video area, across
        // from the record indicator, and the 3-minute countdown starts.
        if (AppSettings.getInstance(this).isThreeTimeExitPlay()) {
            RelativeLayout.LayoutParams surplusTimeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            surplusTimeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            surplusTimeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            surplusTimeParams.leftMargin = ScreenUtil.dpToPx(20);
            surplusTimeParams.topMargin = ScreenUtil.dpToPx(20);
            playPlayLayout.addView(surplusTimeLayout, surplusTimeParams);
            // The countdown runs on its own thread for as long as surplusTimeTask keeps running.
            new Thread(surplusTimeTask).start();
        }
        Logger.log("zzh", "计时开始");
    }

    /**
     * Builds the same quality popup that onCreate builds; each call replaces qualityAdapter and
     * qualityPopup with new instances.
     */
    private void initQualityPopup() {
        View qualityView = LayoutInflater.from(this).inflate(R.layout.player_quality_choose_dialog, null);
        ListView qualityListView = (ListView) qualityView.findViewById(R.id.device_quality_choose_listView);
        qualityListView.setOnItemClickListener(this);
        qualityAdapter = new DeviceListAdapter2(this, this);
        qualityListView.setAdapter(qualityAdapter);
        qualityPopup = new PopupWindow(qualityView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        qualityPopup.setBackgroundDrawable(changeTheme.getDrawable(R.color.common_transparent));
        qualityPopup.setWidth(ScreenUtil.dpToPx(80));
        qualityPopup.setOutsideTouchable(true);
        qualityPopup.setFocusable(true);
    }

    /**
     * Repeats onCreate's view setup from the title down to the recording indicator. Each call
     * inflates new overlays and adds one more indicator layout to playPlayLayout, and
     * portraitTitleParams and portraitBottomParams are not refreshed.
     */
    private void initViews() {
        titleLayout = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
        landTitleLayout = (RelativeLayout) rootView.findViewById(changeTheme.getResourceId("common_title_rl", "id"));
        landTitleLayout.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("land_bar_color", "color")));
        titleLeftText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
        titleCenterText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
        titleRightText = (TextView) rootView.findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));
        titleLayout.setBackgroundResource(R.color.common_black);

        expriBottomLayout = (LinearLayout) rootView.findViewById(R.id.expri_bottom_layout);

        likeTextView = (TextView) rootView.findViewById(R.id.like_video_img);
        likeTextView.setOnClickListener(this);
        if (AppState.flagM) {
            likeTextView.setVisibility(View.GONE);
        } else {
            likeTextView.setVisibility(View.VISIBLE);
            if (monitorItem.liked)
                likeTextView.setBackgroundResource(R.drawable.btn_collected_in);
            else
                likeTextView.setBackgroundResource(R.drawable.btn_collecting_in);
        }
        playImage = (ImageView) rootView.findViewById(R.id.play_img);
        playImage.setVisibility(View.GONE);
        playImage.setOnClickListener(this);

        surface.setTouch(this);

        guideImage = (ImageView) findViewById(R.id.play_guide_image);
        guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
        guideLayout.setOnClickListener(this);
        guideLayout.setVisibility(View.GONE);
        guideAnimation = (AnimationDrawable) guideImage.getBackground();

        titleCenterText.setText(monitorItem.mpName);
        titleRightText.setVisibility(View.GONE);
        titleLeftText.setOnClickListener(this);
        titleRightText.setOnClickListener(this);

        floatLandLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_float_land_expri, null);
        angleLeftLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_left_land);
        angleRightLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_right_land);
        angleUpLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_up_land);
        angleDownLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_down_land);

        bigSmallLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.play_big_smal_expri, null);
        lensEnlargeLand = (ImageView) bigSmallLayout.findViewById(R.id.cloud_lens_enlarge_land);
        lensReduceLand = (ImageView) bigSmallLayout.findViewById(R.id.cloud_lens_reduce_land);

        trafficLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.play_traffic_state_expri, null);
        trafficSpeedView = (TextView) trafficLayout.findViewById(R.id.traffic_state_speed);
        trafficCountView = (TextView) trafficLayout.findViewById(R.id.traffic_state_count);
        trafficSpeedView.setText("");
        trafficCountView.setText("");

        surplusTimeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.media_player_surplus_time_expri, null);
        surplusTimeView = (TextView) surplusTimeLayout.findViewById(R.id.media_player_surplus_time_txt);
        if (AppSettings.getInstance(this).isThreeTimeExitPlay()) {
            surplusTimeView.setText("剩余时间: 00:03:00");
        }else{
            surplusTimeLayout.setVisibility(View.GONE);
        }

        angleLeftLand.setOnTouchListener(this);
        angleRightLand.setOnTouchListener(this);
        angleUpLand.setOnTouchListener(this);
        angleDownLand.setOnTouchListener(this);
        lensEnlargeLand.setOnTouchListener(this);
        lensReduceLand.setOnTouchListener(this);

        menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        bottomMenuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
        cutButton = (ImageView) rootView.findViewById(R.id.img_cut);
        cameraButton = (ImageView) rootView.findViewById(R.id.camera_float);
        cloudTerraceButton = (ImageView) rootView.findViewById(R.id.cloud_terrace);
        qualityTextView = (TextView) rootView.findViewById(R.id.quality_choose);
        voiceButton = (ImageView) rootView.findViewById(R.id.player_voice);
        if (qualityInfo != null) {
            qualityTextView.setText(qualityInfo.mpPhone);
        } else {
            qualityTextView.setText("清晰");
        }

        menuLayout.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);

        if (cloudEnabled) {
            cloudTerraceButton.setVisibility(View.VISIBLE);
        } else {
            cloudTerraceButton.setVisibility(View.GONE);
        }

        playStopButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        cloudTerraceButton.setOnClickListener(this);
        qualityTextView.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        setMenuClickable(false);

        if (AppSettings.getInstance(this).isAudioIsOpen() && !AppSettings.getInstance(this).isLogoutFromUserExperience()) {
            voiceOn = true;
            voiceButton.setImageResource(R.drawable.player_voice_open);
            audioSwitch(true);
        }else{
            voiceOn = false;
            voiceButton.setImageResource(R.drawable.player_voice_close);
            audioSwitch(false);
        }

        if (showBottomLayout) {
            expriBottomLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.GONE);
        }else{
            expriBottomLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            bottomMenuLayout.setVisibility(View.VISIBLE);
        }

        farNearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_far_near_expri, null);
        farNearDot = (ImageView) farNearLayout.findViewById(R.id.camara_layout_dot);
        cameraTimeText = (TextView) farNearLayout.findViewById(R.id.camara_layout_time);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        farNearDot.setAnimation(alphaAnimation);
        alphaAnimation.start();

        farNearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        farNearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        farNearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        farNearLayoutParams.rightMargin = ScreenUtil.dpToPx(20);
        farNearLayoutParams.topMargin = ScreenUtil.dpToPx(20);
        playPlayLayout.addView(farNearLayout, farNearLayoutParams);
        farNearLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the menu buttons again, with the same listener-then-unclickable order as onCreate,
     * then reapplies the sound state and the experience-mode visibility.
     */
    private void initMenu() {
        menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        bottomMenuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        playStopButton = (ImageView) rootView.findViewById(R.id.play_stop);
        cutButton = (ImageView) rootView.findViewById(R.id.img_cut);
        cameraButton = (ImageView) rootView.findViewById(R.id.camera_float);
        cloudTerraceButton = (ImageView) rootView.findViewById(R.id.cloud_terrace);
        qualityTextView = (TextView) rootView.findViewById(R.id.quality_choose);
        voiceButton = (ImageView) rootView.findViewById(R.id.player_voice);
        if (qualityInfo != null) {
            qualityTextView.setText(qualityInfo.mpPhone);
        } else {
            qualityTextView.setText("清晰");
        }

        menuLayout.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);

        if (cloudEnabled) {
            cloudTerraceButton.setVisibility(View.VISIBLE);
        } else {
            cloudTerraceButton.setVisibility(View.GONE);
        }

        playStopButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        cloudTerraceButton.setOnClickListener(this);
        qualityTextView.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        setMenuClickable(false);

        if (AppSettings.getInstance(this).isAudioIsOpen() && !AppSettings.getInstance(this).isLogoutFromUserExperience()) {
            voiceOn = true;
            voiceButton.setImageResource(R.drawable.player_voice_open);
            audioSwitch(true);
        }else{
            voiceOn = false;
            voiceButton.setImageResource(R.drawable.player_voice_close);
            audioSwitch(false);
        }

        if (showBottomLayout) {
            expriBottomLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.GONE);
        }else{
            expriBottomLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            bottomMenuLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates new camera-arrow, zoom, traffic and remaining-time layouts, replacing the fields,
     * and routes the six control buttons' touches to onTouch.
     */
    private void initFloatViews() {
        floatLandLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_float_land_expri, null);
        angleLeftLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_left_land);
        angleRightLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_right_land);
        angleUpLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_up_land);
        angleDownLand = (ImageView) floatLandLayout.findViewById(R.id.cloud_angle_down_land);

        bigSmallLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.play_big_smal_expri, null);
        lensEnlargeLand = (ImageView) bigSmallLayout.findViewById(R.id.cloud_lens_enlarge_land);
        lensReduceLand = (ImageView) bigSmallLayout.findViewById(R.id.cloud_lens_reduce_land);

        trafficLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.play_traffic_state_expri, null);
        trafficSpeedView = (TextView) trafficLayout.findViewById(R.id.traffic_state_speed);
        trafficCountView = (TextView) trafficLayout.findViewById(R.id.traffic_state_count);
        trafficSpeedView.setText("");
        trafficCountView.setText("");

        surplusTimeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.media_player_surplus_time_expri, null);
        surplusTimeView = (TextView) surplusTimeLayout.findViewById(R.id.media_player_surplus_time_txt);
        if (AppSettings.getInstance(this).isThreeTimeExitPlay()) {
            surplusTimeView.setText("剩余时间: 00:03:00");
        }else{
            surplusTimeLayout.setVisibility(View.GONE);
        }

        angleLeftLand.setOnTouchListener(this);
        angleRightLand.setOnTouchListener(this);
        angleUpLand.setOnTouchListener(this);
        angleDownLand.setOnTouchListener(this);
        lensEnlargeLand.setOnTouchListener(this);
        lensReduceLand.setOnTouchListener(this);
    }
    
    @Override
    public Handler getUIHandler() {
        return null;
    }
    
    @Override
    public void sendCMD(final int what, final Bundle bundle)
    {
    }
    
    @Override
    protected void notify_close() {
        super.notify_close();
        Logger.log("zzh", "notify_close isAudioSet " + audioSet);
        if (audioSet) {
            Message message = Message.obtain();
            message.what = 215;
            handler3.sendMessage(message);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            surface.setTouchEnabled(false);
            audioSet = false;
            isPlaying = false;
        } else {
            Message message = Message.obtain();
            message.what = 212;
            handler3.sendMessage(message);
        }
    }

    /**
     * Sets the clickable flag on the menu layout and on all six menu buttons together.
     */
    private void setMenuClickable(boolean boo) {
        menuLayout.setClickable(boo);
        bottomMenuLayout.setClickable(boo);
        playStopButton.setClickable(boo);
        cutButton.setClickable(boo);
        cameraButton.setClickable(boo);
        cloudTerraceButton.setClickable(boo);
        qualityTextView.setClickable(boo);
        voiceButton.setClickable(boo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sends one camera-control code over UDP to the address in mediaInfo.billingAccount, with
     * parameters built from that account, the auth user, the device id, the code and the cloud
     * value. The local account is the cloud value from settings, not the field of the same name.
     */
    private void reportCode(int code) {
        String account = AppSettings.getInstance(this).getCloudValue();
        Logger.log("dzp", "cloud :" + account + " account : " + ServerConfig.authUser + " mpId : " + monitorItem.mpId + " code : " + code);
        udpAction.sendUdpRequest(mediaInfo.billingAccount, ToastUtil.buildRequestParams(mediaInfo.billingAccount, ServerConfig.authUser, monitorItem.mpId, String.valueOf(code), account), callback);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Press codes: up 1, down 2, left 3, right 4, zoom in 7, zoom out 8; any other
                // view sends 0.
                int code = 0;
                if (v == angleUpLand) {
                    code = 1;
                } else if (v == angleDownLand) {
                    code = 2;
                } else if (v == angleLeftLand) {
                    code = 3;
                } else if (v == angleRightLand) {
                    code = 4;
                } else if (v == lensEnlargeLand) {
                    code = 7;
                } else if (v == lensReduceLand) {
                    code = 8;
                }
                reportCode(code);
                break;
            case MotionEvent.ACTION_UP:
                // Every release sends code 15, whatever view it came from, before the landscape
                // menu toggle is checked.
                reportCode(15);
                if (v == centerLayout) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        long startTime = System.currentTimeMillis();
                        // The first landscape tap lays the menu and the title over the player; the
                        // next tap removes them again.
                        if (!landscapeMenuMoved) {

                            Message message = Message.obtain();
                            message.what = 10000;
                            // Message 10000 is due five seconds after the overlay is shown; the
                            // next tap removes it with removeMessages.
                            handler3.sendMessageDelayed(message, 5000);
                            landscapeMenuMoved = true;
                            if ((ViewGroup) bottomMenuLayout.getParent() != null)
                                ((ViewGroup) bottomMenuLayout.getParent()).removeView(bottomMenuLayout);
                            // The menu becomes a 60 dp strip at the player's bottom and the title
                            // a 50 dp strip at its top, each taken from its current parent first.
                            RelativeLayout.LayoutParams menuLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(60));
                            menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, playerLayout.getId());
                            playerLayout.addView(bottomMenuLayout, menuLayoutParams);

                            if ((ViewGroup) landTitleLayout.getParent() != null)
                                ((ViewGroup) landTitleLayout.getParent()).removeView(landTitleLayout);
                            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(50));
                            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, playerLayout.getId());
                            playerLayout.addView(landTitleLayout, titleLayoutParams);

                        } else {
                            // Takes both bars off whatever parent holds them and cancels the
                            // pending message 10000.
                            landscapeMenuMoved = false;
                            handler3.removeMessages(10000);
                            if ((ViewGroup) bottomMenuLayout.getParent() != null || System.currentTimeMillis() - startTime >= 5000)
                                ((ViewGroup) bottomMenuLayout.getParent()).removeView(bottomMenuLayout);
                            if ((ViewGroup) landTitleLayout.getParent() != null)
                                ((ViewGroup) landTitleLayout.getParent()).removeView(landTitleLayout);
                        }
                        Logger.log("hss", "横屏");
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (v == angleUpLand || v == angleDownLand || v == angleLeftLand
                        || v == angleRightLand || v == lensEnlargeLand || v == lensReduceLand) {
                }
                // A cancelled touch sends the same code 15 as a release.
                reportCode(15);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup is anchored to qualityTextView, whose place changes with the orientation, so
        // it is dismissed first.
        if (qualityPopup != null&& qualityPopup.isShowing())
            qualityPopup.dismiss();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Mode 3 lies outside the 0 to 2 cycle; on the first tap of titleRightText, 3 is not
            // below 2, so the mode becomes 0 (fit screen).
            proportionMode = 3;
            titleRightText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("proportion_full", "drawable")));
            playLayoutParams.width =  Math.max(screenWidth, screenHeight);
            playLayoutParams.height =  Math.min(screenWidth, screenHeight);
            playPlayLayout.setLayoutParams(playLayoutParams);
            
            surplusTimeLayout.setVisibility(View.GONE);

            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the guide is removed from its current parent before it is laid over playerLayout.
            if (AppSettings.getInstance(this).isPlayGuide()) {
                if ((ViewGroup) guideLayout.getParent() != null) {
                    ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
                }
                RelativeLayout.LayoutParams guideLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                guideLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                playerLayout.addView(guideLayout, guideLayoutParams);
            }

            if ((ViewGroup) landTitleLayout.getParent() != null)
                ((ViewGroup) landTitleLayout.getParent()).removeView(landTitleLayout);
            titleCenterText.setText(monitorItem.mpName);
            isLandscape = true;
            // In landscape the title is a 40 dp strip at the top of the player.
            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dpToPx(40));
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, playerLayout.getId());
            playerLayout.addView(landTitleLayout, titleLayoutParams);
            
            if ((ViewGroup) expriBottomLayout.getParent() != null)
                ((ViewGroup) expriBottomLayout.getParent()).removeView(expriBottomLayout);
            // The experience bottom layout sits 43 dp above the player's bottom edge.
            RelativeLayout.LayoutParams expriBottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            expriBottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, playerLayout.getId());
            expriBottomLayoutParams.setMargins(0, 0, 0, ScreenUtil.dpToPx(43));
            playerLayout.addView(expriBottomLayout, expriBottomLayoutParams);
            if (showBottomLayout) {
                expriBottomLayout.setVisibility(View.VISIBLE);
            }

        }  else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait restores the default scale mode 0 and shows the countdown again if the
            // setting is on.
            titleCenterText.setText(monitorItem.mpName);
            isLandscape = false;
            proportionMode = 0;

            // Landscape moved the title and the bottom layout onto the player; they go back to
            // their places in rootView.
            if ((ViewGroup) landTitleLayout.getParent() != null)
                ((ViewGroup) landTitleLayout.getParent()).removeView(landTitleLayout);
            ((ViewGroup) rootView).addView(landTitleLayout, portraitTitleParams);
            if ((ViewGroup) expriBottomLayout.getParent() != null)
                ((ViewGroup) expriBottomLayout.getParent()).removeView(expriBottomLayout);
            ((ViewGroup) rootView).addView(expriBottomLayout, portraitBottomParams);

            if (AppSettings.getInstance(this).isPlayGuide()) {
                if ((ViewGroup) guideLayout.getParent() != null) {
                    ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
                }
                RelativeLayout.LayoutParams guideLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                guideLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                playerLayout.addView(guideLayout, guideLayoutParams);
            }
            if (AppSettings.getInstance(this).isThreeTimeExitPlay()) {
                surplusTimeLayout.setVisibility(View.VISIBLE);
            }else{
                surplusTimeLayout.setVisibility(View.GONE);
            }

        }
        // In experience mode the normal menus stay hidden in either orientation.
        if (showBottomLayout) {
            expriBottomLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Shows or hides the camera arrows and zoom buttons together.
        if (v == cloudTerraceButton) {
            if (floatLandLayout.getVisibility() == View.VISIBLE) {
                floatLandLayout.setVisibility(View.GONE);
                bigSmallLayout.setVisibility(View.GONE);
            } else {
                floatLandLayout.setVisibility(View.VISIBLE);
                bigSmallLayout.setVisibility(View.VISIBLE);
            }
        } else if (v == playStopButton) {
            // Pause and play go straight to the base player, and the button image follows the new
            // paused state; while recording, the toggle is refused with a toast.
            if (!recording) {
                if (!paused) {
                    paused = true;// 停止播放
                    playStopButton.setImageResource(R.drawable.ic_play);
                    Logger.log("dzp", "---视屏暂停" + VideoPause());
                } else {
                    paused = false;
                    playStopButton.setImageResource(R.drawable.ic_pause_normal);
                    Logger.log("dzp", "---视屏播放" + VideoPlay());
                }
            } else {
                ToastUtil.show(this, "视屏录制中不能暂停");
            }
        } else if (v == cameraButton) {
            // Recording needs storage, an unpaused stream and a network connection; when paused or
            // offline it returns without a message.
            if (!ToastUtil.isSdCardAvailable()) {
                ToastUtil.show(this, R.string.sd_not_exit);
                return;
            }
            if (paused)
                return;
            boolean networkEnable = NetworkUtil.isNetworkAvailable(this);
            if (!networkEnable)
                return;
            // Recordings go under cutDir, in a folder for the auth user and then one for the
            // device id.
            String path = AppSettings.cutDir + File.separator + ServerConfig.authUser + File.separator + monitorItem.mpId;
            if (!recording) {
                recording = true;
                cameraButton.setImageResource(R.drawable.ic_camera_float_pressed);
                // The file is named by two-digit year, month and day, an underscore, then hours,
                // minutes and seconds, with a .mov extension.
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmmss");
                String name = sdf.format(new Date());
                ToastUtil.createDir(path);
                // The start result code goes to the base handler as the message code.
                int result = VideoSaveStart(path + File.separator + name + ".mov");
                handler.sendEmptyMessage(result);
                farNearLayout.setVisibility(View.VISIBLE);
                recordSeconds = 0;
                cameraTimeText.setText("00:00");
            } else {
                // A stop under three seconds is refused, and recording stays on.
                if (recordSeconds < 3) {
                    ToastUtil.show(this, "录制时间较短，请稍后停止");
                    recording = true;
                    return;
                }
                recording = false;
                cameraButton.setImageResource(R.drawable.ic_camera_float_normal);
                int result = VideoSaveStop();
                handler.sendEmptyMessage(result);
                if (farNearLayout != null) {
                    farNearLayout.setVisibility(View.GONE);
                }
                // After the stop, message 201 is scheduled with obj false after one second.
                sendDelayedMessage(false);
            }
        } else if (v == cutButton) {
            if (!ToastUtil.isSdCardAvailable()) {
                ToastUtil.show(this, R.string.sd_not_exit);
                return;
            }
            if (paused)
                return;
            // The snapshot is saved on its own thread while this thread holds the frameBitmap
            // lock; the success toast is shown as soon as the thread starts.
            if (frameBitmap != null) {
                synchronized (frameBitmap) {
                    new Thread(new SnapshotSaver(this)) .start();
                    ToastUtil.show(this, "截图成功！");
                }
            }
        } else if (v == titleLeftText) {
            // Only acts while playing; exitRequested keeps repeated taps to a single stop.
            if (isPlaying) {
                if (!exitRequested)
                    handlePlayError();
                exitRequested = true;
            }
        } else if (v == qualityTextView) {
            if (qualityChooseEnabled) {
                if(channelInfo != null){
                    qualityAdapter.items = channelInfo.children;
                    qualityAdapter.notifyDataSetChanged();
                    float density = getResources().getDisplayMetrics().density;
                    Logger.log("hss", "列表长度： " + qualityAdapter.getCount());
                    // Each row gets 54 dp of height; three rows at density 3.0 give 162 px per
                    // row, so 486 px.
                    qualityPopup.setHeight((int) (54 * density) * qualityAdapter.getCount());
                    // The popup opens half the button's width to the left of the button and 17 px
                    // below it.
                    qualityPopup.showAsDropDown(qualityTextView, -qualityTextView.getWidth() / 2, 17);
                }else{
                    ToastUtil.show(this, "正在获取视频参数，请稍候");
                }
            }
        } else if (v == playImage) {
            // Asks for the play URL of this device with channel 0 and zero width and height, then
            // posts message 217 and hides the play image.
            ChannelInfo request = new ChannelInfo();
            request.channelUrl = monitorItem.mpId;
            request.puName = "0.0.0.0";
            request.channelId = 0;
            request.width = 0;
            request.height = 0;
            getVauUrlUIAction.sendRequest(request, callback);
            playButtonEnabled = false;
            handler3.sendEmptyMessage(217);
            playImage.setVisibility(View.GONE);
            playButtonShown = false;
        } else if (v == voiceButton) {
            // Reads mediaInfo, so it must have been set through setPlayUrlResp before this tap.
            Logger.log("zzh", "url ====>" + mediaInfo.message);
            // With the audio setting on, the tap just flips the sound and shows a toast.
            if(AppSettings.getInstance(this).isAudioIsOpen()){
                String audioTip = "";
                if (voiceOn) {
                    audioTip = "声音关闭";
                    voiceButton.setImageResource(R.drawable.player_voice_close);
                    voiceOn = false;
                }else {
                    audioTip = "声音开启";
                    voiceButton.setImageResource(R.drawable.player_voice_open);
                    voiceOn = true;
                }
                audioSwitch(voiceOn);
                ToastUtil.show(this, audioTip);
            }else{
                // With the audio setting off, sound is forced off and a dialog asks to turn the
                // setting on, but only once the encoding parameters have loaded.
                voiceOn = false;
                voiceButton.setImageResource(R.drawable.player_voice_close);
                audioSwitch(voiceOn);

                if(channelInfo != null && channelInfo.children != null){
                    ExitDialog dialog = new ExitDialog(MonitorMediaPlayExpriActivity.this, "是否确认开启设备音频开关？", R.style.no_title_dialog);
                    dialog.setListener(new ImageParamConfirmListener(this, dialog));
                    dialog.show();
                    // The width is set after show(), when the dialog's window has its attributes,
                    // so the dialog takes 90% of the screen width.
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    layoutParams.width = (int) (ScreenUtil.screenWidth * 0.9);
                    dialog.getWindow().setAttributes(layoutParams);
                }else{
                    ToastUtil.show(this, "正在获取声音参数，请稍候");
                }
            }

        } else if (v == titleRightText) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Cycles the landscape scale mode 0, 1, 2, 0; in portrait the tap does nothing.
                if (proportionMode < 2)
                    proportionMode++;
                else
                    proportionMode = 0;

                if (proportionMode == 0) {
                    showToast("适应屏幕");
                    titleRightText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("proportion_auto", "drawable")));
                    // Width follows the source aspect ratio; a 1280 x 720 source with screenWidth
                    // 1080 gives 1280 * 1080 / 720 = 1920. videoHeight is 0 until a size has been
                    // reported, and integer division by 0 throws ArithmeticException.
                    playLayoutParams.width = videoWidth * screenWidth / videoHeight;
                    playLayoutParams.height = screenWidth;
                    playPlayLayout.setLayoutParams(playLayoutParams);

                } else if (proportionMode == 1) {
                    showToast("全屏");

                    titleRightText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("proportion_full", "drawable")));
                    // Full mode swaps the two screen fields to fill the screen.
                    playLayoutParams.width = screenHeight;
                    playLayoutParams.height = screenWidth;
                    playPlayLayout.setLayoutParams(playLayoutParams);
                } else {
                    showToast("1:1");
                    titleRightText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("proportion_one_to_one", "drawable")));
                    // One-to-one mode makes a square with screenWidth on each side.
                    playLayoutParams.width = screenWidth;
                    playLayoutParams.height = screenWidth;
                    playPlayLayout.setLayoutParams(playLayoutParams);
                }

            }
        } else if (v == guideLayout) {
            // Turns the guide off for good in the settings and stops its animation.
            AppSettings.getInstance(this).setPlayGuide(false);
            guideAnimation.stop();
            guideLayout.setVisibility(View.GONE);
        } else if (v == likeTextView) {
            // A collected device is uncollected and any other device is collected; either result
            // comes back through callback.
            if(!likeLocked){
                if (monitorItem.liked) {
                    cancelCollectAction.checkFile(monitorItem.mpId, AppSettings.getInstance(this).getDefaultAccount(), callback);
                }else{
                    collectAction.saveMpInfo(monitorItem, AppSettings.getInstance(this).getDefaultAccount(), callback);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        PlayerDestroy();
        super.onDestroy();

    }
    
    @Override
    public void finish() {
        handler3.removeMessages(207);
        handler3.removeMessages(205);
        handler3.removeMessages(209);
        handler3.removeMessages(86);
        // The bitmap is recycled only once; the field is then nulled so later checks skip it.
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
        Logger.log("test", "退出播放");
        System.gc();
        isPlaying = false;
        // The surface is released and rootView dropped before the base finish; the refresh flag
        // asks the experience screen to reload.
        surface.release();
        rootView = null;
        AppSettings.getInstance(this).setNeedRefreshExpri(true);
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (qualityPopup != null)
            qualityPopup.dismiss();
        // Only user type "0" on a device of type "0" may change quality; anything else gets a
        // toast.
        if (!AppSettings.getInstance(this).getUserType().equals("0") || !monitorItem.mpType.equals("0")) {
            ToastUtil.show(this, "您没有权限操作哦");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this) && loadStatus == 0) {
            ToastUtil.show(this, "网络异常，请先检查网络");
            return;
        }
        // Touch and rotation are frozen in portrait while the request is in flight;
        // qualityChooseEnabled stays false until setQualityChanged resets it.
        if (qualityChooseEnabled) {
            surface.setTouchEnabled(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            qualityChooseEnabled = false;
            selectedQualityIndex = position;
            qualityInfo = qualityAdapter.getDevice(position);
            Logger.log("hss", "点击" + qualityInfo.mpPhone);
            // The request carries the device id, the chosen row's mpName and channelInfo's name.
            LogRecord request = new LogRecord();
            request.content = monitorItem.mpId;
            request.source = qualityInfo.mpName;
            request.time = channelInfo.name;
            setImageEncodeParamUIAction.sendLogRecordRequest(request, callback);
        }
    }

    private void showMenuAndCamera() {
        // Shows the menu and the camera button; the camera-control button follows cloudEnabled.
        menuLayout.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);
        if (cloudEnabled) {
            cloudTerraceButton.setVisibility(View.VISIBLE);
        } else {
            cloudTerraceButton.setVisibility(View.GONE);
        }
    }

    private void sendDelayedMessage(boolean delayed) {
        // Posts message 201 after one second with the Boolean in obj; it does nothing when
        // handler3 is null.
        Message msg = Message.obtain();
        msg.what = 201;
        msg.obj = delayed;
        if (handler3 != null)
            handler3.sendMessageDelayed(msg, 1000);
    }

    private void handlePlayError() {
        // Stops the stream and records the usage; it acts only while ready is false, which is
        // after a status 0.
        Logger.log("dzp", "-----playHasError-----" + ready);
        if (!ready) {
            AppSettings.getInstance(this).setNeedRefreshLikedLive(true);
            DeviceIdProvider.getInstance();
            // Usage is recorded only when a device id is available, and it takes the last display
            // status.
            if (DeviceIdProvider.getDeviceId(this) != null) {
                ToastUtil.context = this;
                ToastUtil.recordBytes(displayMode, DeviceIdProvider.getDeviceId(this));
            }
            // VideoStop runs only while playing, and its result code goes to the base handler.
            if (isPlaying) {
                int errorStatus = VideoStop();
                Logger.log("hss", "exitPlay======isPlaying" + isPlaying + "          " + "playStatus=" + errorStatus);
                handler.sendEmptyMessage(errorStatus);
            }
        }
    }

    // Starts recording, or stops it once at least three seconds have been recorded
    private void toggleRecord() {
        if (!ToastUtil.isSdCardAvailable()) {
            ToastUtil.show(this, R.string.sd_not_exit);
            return;
        }
        // A paused stream or no network returns without a message.
        if (paused || !NetworkUtil.isNetworkAvailable(this))
            return;
        String path = AppSettings.cutDir + File.separator + ServerConfig.authUser + File.separator + monitorItem.mpId;
        if (!recording) {
            recording = true;
            cameraButton.setImageResource(R.drawable.ic_camera_float_pressed);
            String name = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date());
            ToastUtil.createDir(path);
            int result = VideoSaveStart(path + File.separator + name + ".mov");
            handler.sendEmptyMessage(result);
            farNearLayout.setVisibility(View.VISIBLE);
            recordSeconds = 0;
            cameraTimeText.setText("00:00");
        } else if (recordSeconds < 3) {
            ToastUtil.show(this, "录制时间较短，请稍后停止");
            recording = true;
        } else {
            recording = false;
            cameraButton.setImageResource(R.drawable.ic_camera_float_normal);
            int result = VideoSaveStop();
            handler.sendEmptyMessage(result);
            if (farNearLayout != null) {
                farNearLayout.setVisibility(View.GONE);
            }
            sendDelayedMessage(false);
        }
    }

    private void hideFarNearView() {
        // Hides the recording indicator and schedules message 201 with obj false.
        if (farNearLayout != null) {
            farNearLayout.setVisibility(View.GONE);
        }
        sendDelayedMessage(false);
    }

    private void initFarNearView() {
        // Each call inflates a new recording indicator, replaces the fields and adds one more
        // layout to playPlayLayout.
        farNearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_far_near_expri, null);
        farNearDot = (ImageView) farNearLayout.findViewById(R.id.camara_layout_dot);
        cameraTimeText = (TextView) farNearLayout.findViewById(R.id.camara_layout_time);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        farNearDot.setAnimation(alphaAnimation);
        alphaAnimation.start();

        farNearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        farNearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        farNearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        farNearLayoutParams.rightMargin = ScreenUtil.dpToPx(20);
        farNearLayoutParams.topMargin = ScreenUtil.dpToPx(20);
        playPlayLayout.addView(farNearLayout, farNearLayoutParams);
        farNearLayout.setVisibility(View.GONE);
    }

    private void setPlayingState(boolean playing) {
        // Sets paused and the button image, then calls VideoPlay or VideoPause and logs its
        // result.
        if (playing) {
            paused = false;
            playStopButton.setImageResource(R.drawable.ic_pause_normal);
            Logger.log("dzp", "---视屏播放" + VideoPlay());
        } else {
            paused = true;
            playStopButton.setImageResource(R.drawable.ic_play);
            Logger.log("dzp", "---视屏暂停" + VideoPause());
        }
    }
    private void showToast(String string) {
        // A short toast centred on screen with the toast_bg background.
        Toast toast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = toast.getView();
        view.setBackgroundResource(R.drawable.toast_bg);
        toast.setView(view);
        toast.show();
    }

    @Override
    protected void onPause() {
        if (!exitRequested) {
            handlePlayError();
        }
        Logger.log("hss", "onPause  ====>" + exitRequested);
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPlaying)
                return true;
            Logger.log("hss", "onkeydown");
            if (!exitRequested) {
                handlePlayError();
            }

            exitRequested = true;
        }
        return false;
    }

    @Override
    public void singleTouch() {
        
    }


    // Accessors for the handlers and tasks that work for this activity.

    public static ExitDialog getNoticeDialog(MonitorMediaPlayExpriActivity a) {
        // The accessors below read or write one private field each and have no other effect.
        return a.tipDialog;
    }

    public static DeviceInfo getCurrentDevice(MonitorMediaPlayExpriActivity a) {
        return a.monitorItem;
    }

    public static DeviceListAdapter2 getQualityAdapter(MonitorMediaPlayExpriActivity a) {
        return a.qualityAdapter;
    }

    public static int getTimeCount(MonitorMediaPlayExpriActivity a) {
        // Returns the counter that incrementTimeCount advances.
        return a.tickCount;
    }

    public static StVideoInfo getPlayParams(MonitorMediaPlayExpriActivity a) {
        return a.videoInfo;
    }

    public static CategoryRecord getImageEncodeParam(MonitorMediaPlayExpriActivity a) {
        return a.channelInfo;
    }

    public static boolean isPlaying(MonitorMediaPlayExpriActivity a) {
        return a.isPlaying;
    }

    public static ImageView getVoiceButton(MonitorMediaPlayExpriActivity a) {
        return a.voiceButton;
    }

    public static LinearLayout getPortraitBar(MonitorMediaPlayExpriActivity a) {
        return a.bottomMenuLayout;
    }

    public static RelativeLayout getGuideView(MonitorMediaPlayExpriActivity a) {
        return a.guideLayout;
    }

    public static AnimationDrawable getGuideAnimation(MonitorMediaPlayExpriActivity a) {
        return a.guideAnimation;
    }

    public static int getElapsedSeconds(MonitorMediaPlayExpriActivity a) {
        // Returns recordSeconds, the length of the current recording.
        return a.recordSeconds;
    }

    public static boolean isFirst(MonitorMediaPlayExpriActivity a) {
        return a.firstPlay;
    }

    public static TextView getQualityText(MonitorMediaPlayExpriActivity a) {
        return a.qualityTextView;
    }

    public static ImageView getPlayButton(MonitorMediaPlayExpriActivity a) {
        return a.playImage;
    }

    public static RelativeLayout getOverlayView(MonitorMediaPlayExpriActivity a) {
        return a.floatLandLayout;
    }

    public static RelativeLayout getInfoView(MonitorMediaPlayExpriActivity a) {
        return a.trafficLayout;
    }

    public static RelativeLayout getCornerView(MonitorMediaPlayExpriActivity a) {
        return a.bigSmallLayout;
    }

    public static TextView getCollectButton(MonitorMediaPlayExpriActivity a) {
        return a.likeTextView;
    }

    public static boolean isExitRequested(MonitorMediaPlayExpriActivity a) {
        // Returns exitRequested.
        return a.exitRequested;
    }

    public static BillingRecord getPlayUrlResp(MonitorMediaPlayExpriActivity a) {
        return a.mediaInfo;
    }

    public static ErrorInfo getImageEncodeResult(MonitorMediaPlayExpriActivity a) {
        return a.settingInfo;
    }

    public static boolean isFirstFrame(MonitorMediaPlayExpriActivity a) {
        return a.firstDisplay;
    }

    public static boolean isTiming(MonitorMediaPlayExpriActivity a) {
        return a.recording;
    }

    public static boolean isExiting(MonitorMediaPlayExpriActivity a) {
        // Returns the base class's finished flag, not a field of this class.
        return a.finished;
    }

    public static boolean hasOverlay(MonitorMediaPlayExpriActivity a) {
        // Returns cloudEnabled, taken from the device's ptzFlag.
        return a.cloudEnabled;
    }

    public static TestSurface getSurface(MonitorMediaPlayExpriActivity a) {
        return a.surface;
    }

    public static RelativeLayout.LayoutParams getVideoLayoutParams(MonitorMediaPlayExpriActivity a) {
        return a.playLayoutParams;
    }

    public static RelativeLayout getPlayLayout(MonitorMediaPlayExpriActivity a) {
        return a.playPlayLayout;
    }

    public static TextView getTrafficText(MonitorMediaPlayExpriActivity a) {
        return a.trafficCountView;
    }

    public static TextView getRateText(MonitorMediaPlayExpriActivity a) {
        return a.trafficSpeedView;
    }

    public static Handler getHandler(MonitorMediaPlayExpriActivity a) {
        return a.handler;
    }

    public static Bitmap getFrameBitmap(MonitorMediaPlayExpriActivity a) {
        return a.frameBitmap;
    }

    public static String getSavedServiceUrl(MonitorMediaPlayExpriActivity a) {
        // Returns the service URL saved in onCreate before it was replaced.
        return a.videoUrl;
    }

    public static String getSavedAuthUser(MonitorMediaPlayExpriActivity a) {
        // Returns the auth user saved in onCreate.
        return a.serverUrl;
    }

    public static String getSavedAuthPassword(MonitorMediaPlayExpriActivity a) {
        // Returns the auth password saved in onCreate.
        return a.account;
    }

    public static TextView getRemainingTimeText(MonitorMediaPlayExpriActivity a) {
        return a.surplusTimeView;
    }

    public static TextView getElapsedText(MonitorMediaPlayExpriActivity a) {
        return a.cameraTimeText;
    }

    public static RelativeLayout getContentLayout(MonitorMediaPlayExpriActivity a) {
        return a.playerLayout;
    }

    public static int getChannelId(MonitorMediaPlayExpriActivity a) {
        // Returns deviceFlag, the network type read at creation.
        return a.deviceFlag;
    }

    public static void setNoticeDialog(MonitorMediaPlayExpriActivity a, ExitDialog v) {
        a.tipDialog = v;
    }

    public static void setCanExit(MonitorMediaPlayExpriActivity a, boolean v) {
        // Writes playButtonEnabled.
        a.playButtonEnabled = v;
    }

    public static void setTimeCount(MonitorMediaPlayExpriActivity a, int v) {
        a.tickCount = v;
    }

    public static void setImageEncodeParam(MonitorMediaPlayExpriActivity a, CategoryRecord v) {
        a.channelInfo = v;
    }

    public static void setAudioOpen(MonitorMediaPlayExpriActivity a, boolean v) {
        a.voiceOn = v;
    }

    public static void setPlaying(MonitorMediaPlayExpriActivity a, boolean v) {
        a.isPlaying = v;
    }

    public static void setFirst(MonitorMediaPlayExpriActivity a, boolean v) {
        a.firstPlay = v;
    }

    public static void setExitRequested(MonitorMediaPlayExpriActivity a, boolean v) {
        a.exitRequested = v;
    }

    public static void setSelectedQuality(MonitorMediaPlayExpriActivity a, MpInfo v) {
        a.qualityInfo = v;
    }

    public static void setQualityLevel(MonitorMediaPlayExpriActivity a, int v) {
        // Writes lastTick.
        a.lastTick = v;
    }

    public static void setQualityChanged(MonitorMediaPlayExpriActivity a, boolean v) {
        // Passing true allows the quality button and the list again after a request finishes.
        a.qualityChooseEnabled = v;
    }

    public static void setPlayUrlResp(MonitorMediaPlayExpriActivity a, BillingRecord v) {
        a.mediaInfo = v;
    }

    public static void setImageEncodeResult(MonitorMediaPlayExpriActivity a, ErrorInfo v) {
        a.settingInfo = v;
    }

    public static void setFirstFrame(MonitorMediaPlayExpriActivity a, boolean v) {
        a.firstDisplay = v;
    }

    public static void setQualityName(MonitorMediaPlayExpriActivity a, String v) {
        // Writes unusedString.
        a.unusedString = v;
    }

    public static void setElapsedSeconds(MonitorMediaPlayExpriActivity a, int v) {
        a.recordSeconds = v;
    }

    public static void setCollecting(MonitorMediaPlayExpriActivity a, boolean v) {
        a.likeLocked = v;
    }

    public static int incrementTimeCount(MonitorMediaPlayExpriActivity a) {
        // Pre-increments and returns the new value, so a count of 0 returns 1.
        return ++a.tickCount;
    }

    public static void stopPlay(MonitorMediaPlayExpriActivity a) {
        // Goes through handlePlayError, so nothing is stopped while ready is true.
        a.handlePlayError();
    }

    public static void setBuffering(MonitorMediaPlayExpriActivity a, boolean buffering) {
        // Inverts the flag: buffering true makes the menu unclickable and false enables it.
        a.setMenuClickable(!buffering);
    }
}
