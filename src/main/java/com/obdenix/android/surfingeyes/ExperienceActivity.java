/*
 * Shows the experience screen: a grid of shared devices, a title bar and, when neither
 * AppState.flagN nor AppState.flagM is set, a slide-out menu that switches the host activity to
 * other pages. onCreate wires the views and reads the saved account, password and address from
 * AppSettings. It then starts either the city list action or the liked-list query. Replies come
 * back through the TaskCallback methods, where onResult turns each reply type into a numbered
 * message for uiHandler. Session values live in static ServerConfig fields, so saveSessionConfig
 * and finish write the saved login back before control leaves this screen.
 */
package com.obdenix.android.surfingeyes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringUtil;
import unnamed.ServerConfig;
import unnamed.CounterRecord;
import unnamed.ProgramEntry;
import unnamed.CountedBlock;
import unnamed.RatioRecord;
import unnamed.ContentBlock;
import unnamed.UpgradeResult;
import unnamed.DeviceInfo;
import unnamed.TouchFeedbackListener;
import unnamed.MpListLoader;
import unnamed.ExperienceMessageHandler;
import unnamed.ExperienceAdapter;
import unnamed.SurfingApplication;
import unnamed.TaskCallback;
import unnamed.PageLoader;
import unnamed.FileCheckHandler;
import unnamed.ServiceRequester;
import unnamed.AlarmNoticePage;
import unnamed.ArmPage;
import unnamed.PhotoPage;
import unnamed.MonitorPage;
import unnamed.ResideMenuPage;
import unnamed.ScrollEndListener;
import unnamed.DataListener;
import unnamed.ToastUtil;
import unnamed.ExperienceController;
import unnamed.Logger;
import unnamed.AppSettings;
import unnamed.AppState;

public class ExperienceActivity extends BaseBusinessActivity implements
		View.OnClickListener, TaskCallback {

	/**
	 * Host activity, set from outside through setCurrentActivity. Every menu row except the
	 * experience row builds its page on it and then closes this screen, so it has to be set before
	 * the menu is used.
	 */
	private static BaseBusinessActivity currentActivity;

	private ExperienceController controller;

	RelativeLayout titleLayout;

	GridView gridView;

	private ListView listView;

	public ExperienceAdapter adapter;

	/**
	 * Created in onCreate and onResume when null, and set back to null after each dismissal in
	 * onProgress or onError, so every new wait gets a fresh dialog.
	 */
	public com.obdenix.android.surfingeyes.CustomProgressDialog progressDialog;

	// 存储实际登录的账号信息
	public String currentAccount;
	/**
	 * Filled, like currentAccount and currentTitle, from the first entry of a CountedBlock reply
	 * in onResult.
	 */
	public String currentPin;
	public String currentTitle;

	UpgradeResult loginResult;

	TextView titleLeftText;

	TextView subtitleText;

	TextView titleCenterText;

	TextView titleRightText;

	public RatioRecord requestData;

	/**
	 * Holds the default account read from AppSettings. When it stays null or empty, onCreate runs
	 * the city list action instead of the liked-list query.
	 */
	public String cityCode;

	public ServiceRequester serviceRequester;

	/**
	 * Holds the default password read from AppSettings, later copied into
	 * ServerConfig.authPassword.
	 */
	String savedAreaCode;

	/**
	 * Holds the default address URL read from AppSettings, later copied into
	 * ServerConfig.serviceUrl.
	 */
	String savedRegion;

	// 三条线
	RelativeLayout homeMenuItem, messMenuItem, photoMenuItem, settingMenuItem,
			armMenuItem;

	public RelativeLayout expriMenuItem;

	// residemenu
	DragLayout resideMenu;

	public PageLoader pageLoader;

	public FileCheckHandler mediaLoader;

	/**
	 * Replaced by the items of each ContentBlock reply. onResult swaps a null item list for an
	 * empty one.
	 */
	public ArrayList mpList = new ArrayList();

	public int pageSize = 6;

	ArrayList mediaInfoList = new ArrayList();

	HashMap pendingMap = new HashMap();

	ArrayList pendingList = new ArrayList();

	// 存储拿到的内容的列表信息
	public ArrayList likeMpInfoList = new ArrayList();

	boolean exitPending = false;

	int selectedIndex = -1;

	private static Bitmap bm[];

	public List historyList = new ArrayList();

	public List loadedList = new ArrayList();

	public int pageIndex = 0;

	/**
	 * Passed to the grid's ScrollEndListener in onCreate.
	 */
	DataListener dataListener = new MpListLoader(this);

	/**
	 * Receives the numbered messages built in onResult. It is bound to the looper of the thread
	 * that constructs the activity.
	 */
	public Handler uiHandler = new Handler(new ExperienceMessageHandler(this));

	/**
	 * Static accessor that gives code holding an instance access to the private controller.
	 */
	public static ExperienceController getController(
			ExperienceActivity experienceActivity) {
		return experienceActivity.controller;
	}

	public static void setCurrentActivity(BaseBusinessActivity aThis) {
		ExperienceActivity.currentActivity = aThis;
	}

	/**
	 * Searches pendingList for this id, and the last match wins. If nothing matches, a fresh
	 * DeviceInfo carrying only the id is used, and its online flag decides which branch runs.
	 */
	private void openMonitorMedia(String id) {
		// lookup the currently selected mediaInfo
		DeviceInfo targetMedia = new DeviceInfo();
		targetMedia.mpId = id;
		for (DeviceInfo mi : (ArrayList<DeviceInfo>) pendingList) {
			if (mi.mpId.equals(id)) {
				targetMedia = mi;
			}
		}

		// 设备在线时才进入监控播放界面
		if (targetMedia.onlineFlag == true) {
			// The device is marked as an experience entry and handed to the player, and then this
			// screen backs out.
			Intent intent = new Intent();

			targetMedia.isExperience = true;
			intent.setClass(this, MonitorMediaPlayExpriActivity.class);
			intent.putExtra("monitor_media_play_expri", targetMedia);
			startActivity(intent);
			onBackPressed();
		} else {
			ToastUtil.show(getApplicationContext(),
					getResources().getString(R.string.device_offline));
		}

	}

	/**
	 * Binds each slide-out menu row to onClick and marks the experience row pressed as the current
	 * page. It also attaches a TouchFeedbackListener to the drag layout. onCreate performs these
	 * same steps inline.
	 */
	private void initResideMenu() {
		messMenuItem = (RelativeLayout) findViewById(R.id.reside_mess);
		messMenuItem.setOnClickListener(this);

		photoMenuItem = (RelativeLayout) findViewById(R.id.reside_photo);
		photoMenuItem.setOnClickListener(this);

		settingMenuItem = (RelativeLayout) findViewById(R.id.reside_setting);
		settingMenuItem.setOnClickListener(this);

		homeMenuItem = (RelativeLayout) findViewById(R.id.reside_home);
		homeMenuItem.setOnClickListener(this);

		expriMenuItem = (RelativeLayout) findViewById(R.id.reside_expri);
		expriMenuItem.setOnClickListener(this);

		armMenuItem = (RelativeLayout) findViewById(R.id.reside_arm);
		armMenuItem.setOnClickListener(this);

		// 用于体验界面的初始性能
		expriMenuItem.setPressed(true);
		titleLeftText.setBackgroundResource(R.drawable.titlebar_reside_menu);

		resideMenu = (DragLayout) findViewById(R.id.expri_residemenu);
		resideMenu.setDragListener(new TouchFeedbackListener(this));

	}

	/**
	 * Builds the adapter and looks up the themed title views by name through changeTheme. It then
	 * attaches the grid's adapter and end-of-scroll listener. onCreate performs this same setup
	 * inline.
	 */
	private void initViews() {

		adapter = new ExperienceAdapter(this);

		titleLeftText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_left_txt", "id"));
		titleCenterText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_center_txt", "id"));
		titleRightText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_right_txt", "id"));
		titleLayout = (RelativeLayout) findViewById(changeTheme.getResourceId(
				"common_title_rl", "id"));

		titleLeftText.setOnClickListener(this);

		titleRightText.setVisibility(View.GONE);

		titleCenterText.setText("体验");

		gridView = (GridView) findViewById(R.id.experience_gv);
		ScrollEndListener listener = new ScrollEndListener(dataListener);
		gridView.setOnScrollListener(listener);

		gridView.setAdapter(adapter);

	}

	/**
	 * Writes the saved account, password and address into the static ServerConfig before another
	 * page takes over. That page then sees the stored login rather than the values onResult put
	 * there.
	 */
	private void saveSessionConfig() {
		ServerConfig.authUser = cityCode;
		ServerConfig.authPassword = savedAreaCode;
		ServerConfig.serviceUrl = savedRegion;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.experience_page);

		// Every helper takes this activity, and they must exist before the requests at the end of
		// onCreate, because replies come back through onResult.
		controller = new ExperienceController(this);
		pageLoader = new PageLoader(this);
		mediaLoader = new FileCheckHandler(this);
		serviceRequester = new ServiceRequester(this);
		adapter = new ExperienceAdapter(this);

		titleLeftText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_left_txt", "id"));
		titleCenterText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_center_txt", "id"));
		titleRightText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_right_txt", "id"));
		titleLayout = (RelativeLayout) findViewById(changeTheme.getResourceId(
				"common_title_rl", "id"));

		titleLeftText.setOnClickListener(this);

		titleRightText.setVisibility(View.GONE);

		titleCenterText.setText("体验");

		gridView = (GridView) findViewById(R.id.experience_gv);
		ScrollEndListener listener = new ScrollEndListener(dataListener);
		gridView.setOnScrollListener(listener);

		gridView.setAdapter(adapter);
		// The menu rows and resideMenu are only assigned when neither flag is set, and stay null
		// otherwise. onClick opens the menu only in that same case.
		if (!AppState.flagN && !AppState.flagM) {
			messMenuItem = (RelativeLayout) findViewById(R.id.reside_mess);
			messMenuItem.setOnClickListener(this);

			photoMenuItem = (RelativeLayout) findViewById(R.id.reside_photo);
			photoMenuItem.setOnClickListener(this);

			settingMenuItem = (RelativeLayout) findViewById(R.id.reside_setting);
			settingMenuItem.setOnClickListener(this);

			homeMenuItem = (RelativeLayout) findViewById(R.id.reside_home);
			homeMenuItem.setOnClickListener(this);

			expriMenuItem = (RelativeLayout) findViewById(R.id.reside_expri);
			expriMenuItem.setOnClickListener(this);

			armMenuItem = (RelativeLayout) findViewById(R.id.reside_arm);
			armMenuItem.setOnClickListener(this);

			// 用于体验界面的初始性能
			expriMenuItem.setPressed(true);
			titleLeftText
					.setBackgroundResource(R.drawable.titlebar_reside_menu);

			resideMenu = (DragLayout) findViewById(R.id.expri_residemenu);
			resideMenu.setDragListener(new TouchFeedbackListener(this));
		}
		// Points requests at the entry URL. The saved address is restored only by
		// saveSessionConfig or finish.
		ServerConfig.serviceUrl = ServerConfig.entryUrl();

		if (null == progressDialog)
			progressDialog = com.obdenix.android.surfingeyes.CustomProgressDialog
					.newInstance(this);

		// 从SharedPreferences里面拿保存的账号、密码和地址
		if (AppSettings.getInstance(this).getDefaultAccount() != null
				&& StringUtil.isValid(AppSettings.getInstance(this).getDefaultAccount())) {
			// A stored value replaces the field only when it is non-null and passes
			// StringUtil.isValid; otherwise the field stays null.
			cityCode = AppSettings.getInstance(this).getDefaultAccount();
		}
		if (AppSettings.getInstance(this).getDefaultPassword() != null
				&& StringUtil.isValid(AppSettings.getInstance(this).getDefaultPassword())) {
			savedAreaCode = AppSettings.getInstance(this).getDefaultPassword();
		}
		if (AppSettings.getInstance(this).getDefaultAddrUrl() != null
				&& StringUtil.isValid(AppSettings.getInstance(this).getDefaultAddrUrl())) {
			savedRegion = AppSettings.getInstance(this).getDefaultAddrUrl();
		}

		Logger.log("testss", cityCode);
		if (cityCode == null || cityCode.equals("")) {// 没有存数据源的时候，走一遍它的所有数据源（以便市县的拿）
			// Without a saved account, the city list action runs first. With one, the liked list
			// is queried, and its ArrayList reply then starts the same city list action in
			// onResult.
			getCityListUIAction.execute(1, this);

		} else {// 存了的话正常开始请求即可
			serviceRequester.queryLikeList("noNeed", cityCode, this);
		}
		// Shown after the request starts. The first onProgress or onError reply dismisses it.
		progressDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		Logger.log("test", "-----------onResume调用------------");
		// The refresh flag is cleared before the query runs, so each time it is set causes exactly
		// one reload of the liked list with the current cityCode.
		if (AppSettings.getInstance(this).isNeedRefreshExpri()) {

			if (null == progressDialog)
				progressDialog = com.obdenix.android.surfingeyes.CustomProgressDialog
						.newInstance(this);
			progressDialog.show();
			AppSettings.getInstance(this).setNeedRefreshExpri(false);
			serviceRequester.queryLikeList("noNeed", cityCode, this);
		}

		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	/**
	 * 在返回时触发
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			long ct = System.currentTimeMillis();

			// 3秒内再次按返回键则退出应用
			if (!AppState.flagN && !AppState.flagM) {
				// Example: a first press at 10000 ms stores 10000 and shows the toast. A press at
				// 11500 differs by 1500, which is not over 3000, so the app exits. A press at
				// 14500 instead differs by 4500, so the toast shows again and 14500 is stored.
				if (AppState.timestamp == 0) {
					ToastUtil.show(getApplicationContext(),
							R.string.repressed_to_background);
					AppState.timestamp = ct;
					return true;
				} else {
					if ((ct - AppState.timestamp) > 3000) {
						ToastUtil.show(getApplicationContext(),
								R.string.repressed_to_background);
						AppState.timestamp = ct;
						return true;
					}
				}
				// Returning false after exitApp leaves the key event unhandled by this activity.
				AppState.appRunning = false;
				SurfingApplication.getInstance();
				SurfingApplication.exitApp();
				return false;
			} else {
				// With either flag set, both flags are cleared and the default back handling runs.
				// flagM also records a logout from the user experience.
				if (AppState.flagM) {
					AppSettings.getInstance(this)
							.setLogoutFromUserExperience(true);
				}
				AppState.flagN = false;
				AppState.flagM = false;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		AppState.appRunning = false;
		// 退出页面的时候，将一些数据抹掉（基本是上一个界面的）
		ServerConfig.reset();
		// Each saved value is put back only if it is non-null; otherwise ServerConfig keeps
		// whatever reset left there.
		if (cityCode != null)
			ServerConfig.authUser = cityCode;
		if (savedAreaCode != null)
			ServerConfig.authPassword = savedAreaCode;
		if (savedRegion != null)
			ServerConfig.serviceUrl = savedRegion;
		super.finish();
	}

	@Override
	public final void onStart2() {

	}

	@Override
	public final void onProgress(Object obj, int code) {
		// Any progress report ends the wait: the dialog is dismissed and dropped, and onCreate or
		// onResume creates a new one when needed.
		if (null != progressDialog) {
			progressDialog.dismiss();
			progressDialog = null;
		}

	}

	@Override
	public final void onError(int code, String msg) {

		// Errors only close the dialog and log the message; nothing is shown to the user here.
		if (null != progressDialog) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		Logger.log("zzh", msg);

	}

	@Override
	public final void onResult(Object obj) {
		// Each reply type becomes a numbered message for uiHandler. Any number it carries is
		// stored in the bundle under "key".
		if (obj instanceof CountedBlock) {
			Message msg = Message.obtain();
			msg.what = 37;
			Bundle bundle = new Bundle();
			bundle.putInt("key", ((CountedBlock) obj).end);
			msg.setData(bundle);

			// Only a non-empty list changes the session. The first ProgramEntry supplies the
			// account, and its startTime minus any query string becomes currentTitle: for example,
			// "live?id=7" gives "live", and "live" stays "live".
			if (((CountedBlock) obj).values != null
					&& ((CountedBlock) obj).values.size() != 0) {
				ServerConfig.authUser = ((ProgramEntry) ((CountedBlock) obj).values
						.get(0)).endTime;
				ServerConfig.authPassword = "1234";
				Logger.log("zzh", ServerConfig.serviceUrl);
				currentAccount = ((ProgramEntry) ((CountedBlock) obj).values.get(0)).endTime;
				Logger.log("TEST", "getcitylist, account:" + currentAccount);
				currentPin = "1234";
				String startTime = ((ProgramEntry) ((CountedBlock) obj).values.get(0)).startTime;
				int queryIndex = startTime.indexOf('?');
				currentTitle = queryIndex < 0 ? startTime : startTime.substring(0, queryIndex);
			}
			// Sent even when the list is empty, carrying only the end value.
			uiHandler.sendMessage(msg);
		} else if (obj instanceof UpgradeResult) {
			Logger.log("TEST", "login");
			loginResult = (UpgradeResult) obj;

			Message msg = Message.obtain();
			msg.what = 2;
			uiHandler.sendMessage(msg);
		} else if (obj instanceof ContentBlock) {
			mpList = ((ContentBlock) obj).items;

			Logger.log("zzh", "obj------------>" + obj.toString());

			// The item at index 1 is logged only when at least two items exist.
			if (mpList != null && mpList.size() > 1) {
				Logger.log("zzh",
						"resp的url--------->" + ((DeviceInfo) mpList.get(1)).previewImgUrl);

				Logger.log("zzh",
						"mpName------------->" + ((DeviceInfo) mpList.get(1)).mpName);
			}

			// A null item list is replaced with an empty one, so this path never leaves mpList
			// null.
			if (mpList == null) {
				mpList = new ArrayList();
			}

			Message msg = Message.obtain();
			msg.what = 4;
			uiHandler.sendMessage(msg);
		} else if (obj instanceof CounterRecord) {

			CounterRecord result = (CounterRecord) obj;
			Message msg = Message.obtain();
			msg.what = 55;
			Bundle bundle = new Bundle();
			bundle.putInt("key", result.count);
			msg.setData(bundle);
			uiHandler.sendMessage(msg);

		} else if (obj instanceof ArrayList) {

			// The liked list is stored and then the city list action runs, so on the saved-account
			// path both requests happen one after the other.
			likeMpInfoList = (ArrayList) obj;
			getCityListUIAction.execute(1, this);

			Logger.log("testss", "mLikeMpInfoList的数量为---->" + likeMpInfoList.size());
			if (likeMpInfoList.size() != 0) {
				Logger.log("testss",
						"mLikeMpInfoList的第一值为------>"
								+ ((DeviceInfo) likeMpInfoList.get(0)).mpId);
			}
		}

		Logger.log("test", "obj的类型是" + String.valueOf(obj.getClass()));

	}

	@Override
	public void sendCMD(int msgCode, Bundle data) {

	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	// 三条线的点击监听响应机制
	@Override
	public void onClick(View v) {
		// With flagM or flagN set, the left title button acts as back and clears its flag. Only
		// with neither flag set does it open the slide-out menu, which onCreate wires only in that
		// case.
		if (v == titleLeftText) {
			if (AppState.flagM) {
				AppSettings.getInstance(this).setLogoutFromUserExperience(true);
				onBackPressed();
				AppState.flagM = false;
				return;
			}
			if (AppState.flagN) {

				onBackPressed();
				AppState.flagN = false;
			} else {
				resideMenu.open();
			}

		}

		if (v == homeMenuItem) {
			// Each menu row first writes the saved session into ServerConfig, then switches the
			// host activity to the matching page with index 0, and finally closes this screen.
			saveSessionConfig();
			MonitorPage monitorpage = new MonitorPage(
					ExperienceActivity.currentActivity);
			ExperienceActivity.currentActivity.changePage(monitorpage, 0);

			this.onBackPressed();
		}
		if (v == expriMenuItem) {// 如果用户点击了体验，那么相关的菜单栏隐藏
			resideMenu.close();
		}
		if (v == messMenuItem) {
			saveSessionConfig();
			AlarmNoticePage pushpage = new AlarmNoticePage(
					ExperienceActivity.currentActivity);
			ExperienceActivity.currentActivity.changePage(pushpage, 0);
			this.onBackPressed();
		}
		if (v == photoMenuItem) {
			saveSessionConfig();
			PhotoPage photopage = new PhotoPage(
					ExperienceActivity.currentActivity);
			ExperienceActivity.currentActivity.changePage(photopage, 0);

			this.onBackPressed();
		}
		if (v == settingMenuItem) {
			saveSessionConfig();
			ResideMenuPage resideMenuPage = new ResideMenuPage(
					ExperienceActivity.currentActivity);
			ExperienceActivity.currentActivity.changePage(resideMenuPage, 0);

			this.onBackPressed();
		}
		if (v == armMenuItem) {
			saveSessionConfig();
			ArmPage manageDevicePage = new ArmPage(
					ExperienceActivity.currentActivity);
			ExperienceActivity.currentActivity.changePage(manageDevicePage, 0);

			this.onBackPressed();
		}

	}

}
