/*
 * Serves as the abstract base activity that prepares shared state for every screen built on it.
 * onCreate hides the title bar, logs the current language, and takes the SurfingApp and its
 * helper. It then applies the theme, gives each public action field one object bound to this
 * activity, and copies the display metrics into static ScreenUtil fields. Subclasses reach the
 * action objects through these fields, and they must supply sendCMD and getUIHandler. The action
 * fields stay null until onCreate has run.
 */
package com.obdenix.android.surfingeyes;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;

import unnamed.AccountRequestHandler;
import unnamed.ActivityHost;
import unnamed.NoteSaveHandler;
import unnamed.AltStringHandler;
import unnamed.AppState;
import unnamed.LoginHandler;
import unnamed.LinkSaveHandler;
import unnamed.KeyValueSaveHandler;
import unnamed.AppInfoQueryHandler;
import unnamed.CityListHandler;
import unnamed.ConfigRequestHandler;
import unnamed.ContentRequestHandler;
import unnamed.ShowSaveHandler;
import unnamed.NoteSaveHandlerH;
import unnamed.UrlRequestHandler;
import unnamed.FeedbackRequestHandler;
import unnamed.FolderScanLauncher;
import unnamed.GroupListHandler;
import unnamed.ImageEncodeParamHandler;
import unnamed.ItemQueryHandler;
import unnamed.ItemRequestLauncher;
import unnamed.ListRequestHandler;
import unnamed.LoginLauncher;
import unnamed.Logger;
import unnamed.MediaScanLauncher;
import unnamed.MpListByGroupIdHandler;
import unnamed.MpListForAlarmHandler;
import unnamed.MpListForMapHandler;
import unnamed.MpListHandler;
import unnamed.NoticeListHandler;
import unnamed.PayRequestHandler;
import unnamed.PhoneAuthHandler;
import unnamed.PreAcceptanceHandler;
import unnamed.PuAddHandler;
import unnamed.RequestLauncher;
import unnamed.ResetPswdHandler;
import unnamed.ScreenUtil;
import unnamed.SdCardInfoHandler;
import unnamed.SearchMpListHandler;
import unnamed.SetAlarmNoticeHandler;
import unnamed.SmsRecordHandler;
import unnamed.ParamMapHandler;
import unnamed.LogRecordHandler;
import unnamed.SessionInfoHandler;
import unnamed.AreaInfoHandler;
import unnamed.StringHandler;
import unnamed.StringRequestLauncher;
import unnamed.ThemeChanger;
import unnamed.UdpSendHandler;
import unnamed.UpdateRequestHandler;
import unnamed.UpdateUiHandler;
import unnamed.UserAccpInfoHandler;
import unnamed.UserSettingHandler;

public abstract class BaseBusinessActivity extends ActivityHost 
{	
	/**
	 * Each of these action fields is set once in initAction with this activity passed in, and is
	 * null before onCreate.
	 */
	public AppInfoQueryHandler checkVersionUIAction;
	public LoginLauncher loginUIAction;
	public LoginHandler changePasswordUIAction;
	public ShowSaveHandler customAddUIAction;
	public PreAcceptanceHandler preAcceptanceUIAction;
	public AccountRequestHandler getAlarmInListUIAction;
	public FeedbackRequestHandler getAlarmListUIAction;
	public NoticeListHandler getNoticeListUIAction;
	public UpdateRequestHandler getAreaInfoUIAction;
	public ItemQueryHandler getBusinessCtntUIAction;
	public CityListHandler getCityListUIAction;
	public GroupListHandler getGroupListUIAction;
	public MpListByGroupIdHandler getMpListByGroupIdUIAction;
	public MpListForAlarmHandler getMpListForAlarmUIAction;
	public MpListForMapHandler getMpListForMapUIAction;
	public MpListHandler getMpListUIAction;
	public RequestLauncher getVauUrlUIAction;
	public PhoneAuthHandler phoneAuthUIAction;
	public PuAddHandler puAddUIAction;
	public ResetPswdHandler resetPswdUIAction;
	public SearchMpListHandler searchMpListUIAction;
	public SmsRecordHandler setAlarmStatusUIAction;
	public SetAlarmNoticeHandler setAlarmNoticeUIAction;
	public LogRecordHandler setImageEncodeParamUIAction;
	public ImageEncodeParamHandler getImageEncodeParamUIAction;
	public MediaScanLauncher mediaSourceScannerAction;
	public FolderScanLauncher mediaSourceScannerDirAction;
	public UdpSendHandler udpAction;
	public UserAccpInfoHandler getUserAccpInfoUIAction;
	public LinkSaveHandler changePuSnUIAction;
	public KeyValueSaveHandler checkAuthCodeUIAction;
	
	public StringRequestLauncher getWifiInfoUIAction;
	public AreaInfoHandler setWifiInfoUIAction;
	
	public AltStringHandler setUserLoginNoticeUIAction;
	public StringHandler setPuLogoutNoticeUIAction;
	public UserSettingHandler getUserSettingUIAction;
	
	public ListRequestHandler getBillingAccountUIAction;
	public NoteSaveHandler addBillingAccountUIAction;
	public ConfigRequestHandler editBillingAccountUIAction;
	public NoteSaveHandlerH delBillingAccountUIAction;
	
	public UrlRequestHandler delMPUIAction;
	public ItemRequestLauncher modifyMpNameUIAction;
	
	public SessionInfoHandler setMpBillingStatUIAction;
	public PayRequestHandler getAlarmTimeUIAction;
	public ParamMapHandler setAlarmTimeUIAction;

	/**
	 * Created and applied in onCreate before the action objects exist.
	 */
	public ThemeChanger changeTheme;

	public Resources themeResource;
    
	public SdCardInfoHandler getSDCardInfoUIAcion;
	public ContentRequestHandler formatSDCardUIAction;
  
	/**
	 * Set in onCreate by casting getApplication(), which throws ClassCastException unless the
	 * app's Application class is SurfingApp.
	 */
	public SurfingApp surfingApp;
	
	/**
	 * Both start as empty strings rather than null.
	 */
	public String modifyDeviceName = "";
	public String devicePusn = "";
	
	public int mediaTag = 1;
	public int monitorTag = 1;
	
	/**
	 * Built while the activity object is constructed, before onCreate, so it exists even before
	 * initAction runs.
	 */
	public Handler updateUIHandler = new UpdateUiHandler(this);
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		// A window feature only takes effect if requested before the content view is added, so
		// this call comes early.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Logger.log("TEST",AppState.language);
		
		surfingApp = (SurfingApp) getApplication();
		// mAService is an inherited field, filled from the application's helper before any action
		// object is built.
		mAService = surfingApp.getHelper();
		
		changeTheme = new ThemeChanger(this);
		changeTheme.apply();
		
		// Runs after surfingApp and mAService are set, so both are already in place when each
		// constructor receives this activity.
		initAction();
		
		if(this != null)
		{
			// The metrics go into static fields, so each activity's onCreate overwrites them and
			// all code reads the values from the latest creation.
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();  
			localDisplayMetrics = this.getApplicationContext().getResources().getDisplayMetrics();
			
			ScreenUtil.screenWidth = localDisplayMetrics.widthPixels;
			ScreenUtil.screenHeight = localDisplayMetrics.heightPixels;
			
			// minScreenSize is the shorter side: 1080 x 1920 gives 1080, and so does 1920 x 1080,
			// so it stays the same across orientations.
			ScreenUtil.minScreenSize = ScreenUtil.screenWidth > ScreenUtil.screenHeight ? ScreenUtil.screenHeight : ScreenUtil.screenWidth;
			ScreenUtil.density = localDisplayMetrics.density;
			ScreenUtil.scaledDensity = localDisplayMetrics.scaledDensity;
			ScreenUtil.xdpi = localDisplayMetrics.xdpi;
			ScreenUtil.ydpi = localDisplayMetrics.ydpi;
			ScreenUtil.densityDpi = localDisplayMetrics.densityDpi;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Creates exactly one object per action field. A field left out here would stay null and fail
	 * when a subclass uses it.
	 */
	private void initAction()
	{
		checkVersionUIAction = new AppInfoQueryHandler(this);
		loginUIAction = new LoginLauncher(this);
		changePasswordUIAction = new LoginHandler(this);
		customAddUIAction = new ShowSaveHandler(this);
		getAlarmInListUIAction = new AccountRequestHandler(this);
		getAlarmListUIAction = new FeedbackRequestHandler(this);
		getNoticeListUIAction = new NoticeListHandler(this);
		getAreaInfoUIAction = new UpdateRequestHandler(this);
		getBusinessCtntUIAction = new ItemQueryHandler(this);
		getCityListUIAction = new CityListHandler(this);
		getGroupListUIAction = new GroupListHandler(this);
		getMpListByGroupIdUIAction = new MpListByGroupIdHandler(this);
		getMpListForAlarmUIAction = new MpListForAlarmHandler(this);
		getMpListForMapUIAction = new MpListForMapHandler(this);
		getMpListUIAction = new MpListHandler(this);
		getVauUrlUIAction = new RequestLauncher(this);
		phoneAuthUIAction = new PhoneAuthHandler(this);
		preAcceptanceUIAction = new PreAcceptanceHandler(this);
		puAddUIAction = new PuAddHandler(this);
		resetPswdUIAction = new ResetPswdHandler(this);
		searchMpListUIAction = new SearchMpListHandler(this);
		setAlarmStatusUIAction = new SmsRecordHandler(this);
		modifyMpNameUIAction = new ItemRequestLauncher(this);
		mediaSourceScannerAction = new MediaScanLauncher(this);
		mediaSourceScannerDirAction = new FolderScanLauncher(this);
		udpAction = new UdpSendHandler(this);
		checkAuthCodeUIAction = new KeyValueSaveHandler(this);
		getWifiInfoUIAction = new StringRequestLauncher(this);
		setWifiInfoUIAction = new AreaInfoHandler(this);
		setUserLoginNoticeUIAction = new AltStringHandler(this);
		setPuLogoutNoticeUIAction = new StringHandler(this);
		getUserSettingUIAction = new UserSettingHandler(this);
		getBillingAccountUIAction = new ListRequestHandler(this);
		addBillingAccountUIAction = new NoteSaveHandler(this);
		editBillingAccountUIAction = new ConfigRequestHandler(this);
		delBillingAccountUIAction    = new NoteSaveHandlerH(this);
		delMPUIAction = new UrlRequestHandler(this);
		setMpBillingStatUIAction = new SessionInfoHandler(this);
		getAlarmTimeUIAction = new PayRequestHandler(this);
		setAlarmTimeUIAction = new ParamMapHandler(this);
		setAlarmNoticeUIAction = new SetAlarmNoticeHandler(this);
		getSDCardInfoUIAcion = new SdCardInfoHandler(this);
		formatSDCardUIAction = new ContentRequestHandler(this);
		getImageEncodeParamUIAction = new ImageEncodeParamHandler(this);
		setImageEncodeParamUIAction = new LogRecordHandler(this);
		getUserAccpInfoUIAction = new UserAccpInfoHandler(this);
		changePuSnUIAction = new LinkSaveHandler(this);
	}
	
	/**
	 * Each subclass implements this to take a numbered command with its arguments in a Bundle.
	 */
	public abstract void sendCMD(int commandId,Bundle bundle);
	
	/**
	 * Each subclass supplies its own Handler; BaseMediaPlay returns null.
	 */
	public abstract Handler getUIHandler(); 
	
	/**
	 * history is inherited, and the null check lets this run when no history was ever created.
	 */
	public void clearHistory()
	{
		if(history!=null)
		{
			history.clear();
		}
		
	}
	
}
