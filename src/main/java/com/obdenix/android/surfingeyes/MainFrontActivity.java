/*
 * Runs as the app's root activity and drives the startup flow. onCreate logs the activity with
 * SurfingApplication, starts logging, creates storage directories, starts push when no push user
 * id is stored and registers the update receiver. It then opens SecondLeverPageActivity with a
 * splash page under CLOSE_WELCOME_CODE. Each page shown there is handed over through
 * surfingApp.helper before startActivityForResult. onActivityResult continues the chain from
 * welcome to login to MonitorPage or HelpPage2, and onDestroy releases every UI action and
 * unregisters the receiver.
 */
package com.obdenix.android.surfingeyes;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;

import java.io.File;

import unnamed.ServerConfig;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.HelpPage2;
import unnamed.LoginPage;
import unnamed.Logger;
import unnamed.MetaDataUtil;
import unnamed.MainFrontHandler;
import unnamed.MonitorPage;
import unnamed.SplashPage;
import unnamed.StringUtil;
import unnamed.SurfingApplication;
import unnamed.ToastUtil;

public class MainFrontActivity extends BaseBusinessActivity {

	/**
	 * Returned by getUIHandler, so pages post UI work through this activity's handler.
	 */
	final MainFrontHandler uiHandler = new MainFrontHandler(this, this);
	/**
	 * Set in onCreate to the most recently created instance.
	 */
	public static MainFrontActivity instance;

	/**
	 * Calls createDir once for each of eight directory paths held in AppSettings.
	 */
	private static void registerDefaultMediaTypes() {
		ToastUtil.createDir(AppSettings.picDir);
		ToastUtil.createDir(AppSettings.fileDir);
		ToastUtil.createDir(AppSettings.cutDir);
		ToastUtil.createDir(AppSettings.downloadDir);
		ToastUtil.createDir(AppSettings.alarmDir);
		ToastUtil.createDir(AppSettings.surfingImgDir);
		ToastUtil.createDir(AppSettings.surfingAppDir);
		ToastUtil.createDir(AppSettings.kandianDir);
	}

	/**
	 * ACTION_VIEW with the package-archive MIME type lets the system pick an installer for the
	 * given file.
	 */
	void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	private SurfingBridge surfingBridge;

	private MainFrontActivity$UpdateBroadCast updateReceiver;

	/**
	 * Called from onCreate and paired with the unregister in onDestroy.
	 */
	private void registerUpdateReceiver() {
		updateReceiver = new MainFrontActivity$UpdateBroadCast(
				this);
		// 创建IntentFilter
		IntentFilter filter = new IntentFilter("android.intent.action.updateapk");
		// 注册BroadcastReceiver
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(updateReceiver, filter);
		}
	}

	/**
	 * Starts the push service with the "api_key" manifest metadata value and clears the rebind
	 * flag. It then registers a custom notification style under builder id 1, whose layout, view
	 * and icon ids are resolved by name, so getIdentifier returns 0 for any name that is missing.
	 */
	private void initPushReceiver() {
		Resources resource = getResources();
		String pkgName = getPackageName();

		// 启动百度push
		PushManager.startWork(getApplicationContext(),
				0,
				MetaDataUtil.getMetaData(this, "api_key"));
		Logger.debug("zzh", "initPushReceiver");
		AppSettings.getInstance(this).setNeedRebind(false);
		// Push: 设置自定义的通知样式
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				resource.getIdentifier("notification_custom_builder", "layout",
						pkgName), resource.getIdentifier("notification_icon",
						"id", pkgName), resource.getIdentifier(
						"notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		// 指定下拉状态栏时显示的通知样式
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE
				| Notification.DEFAULT_SOUND);
		cBuilder.setStatusbarIcon(resource.getIdentifier("logo", "drawable",
				pkgName));
		// 通知栏样式设置为自定义的通知样式
		PushManager.setNotificationBuilder(this, 1, cBuilder);

	}

	/**
	 * Calls release on each UI action field, in the same order as onDestroy.
	 */
	private void initUIActions() {
		checkVersionUIAction.release();
		changePasswordUIAction.release();
		customAddUIAction.release();
		getAlarmInListUIAction.release();
		getAlarmListUIAction.release();
		getAreaInfoUIAction.release();
		getBusinessCtntUIAction.release();
		getCityListUIAction.release();
		getGroupListUIAction.release();
		getMpListByGroupIdUIAction.release();
		getMpListForAlarmUIAction.release();
		getMpListForMapUIAction.release();
		getMpListUIAction.release();
		getVauUrlUIAction.release();
		phoneAuthUIAction.release();
		preAcceptanceUIAction.release();
		puAddUIAction.release();
		resetPswdUIAction.release();
		searchMpListUIAction.release();
		setAlarmStatusUIAction.release();
		modifyMpNameUIAction.release();
		mediaSourceScannerAction.release();
		mediaSourceScannerDirAction.release();
		checkAuthCodeUIAction.release();
		getWifiInfoUIAction.release();
		setWifiInfoUIAction.release();
		setPuLogoutNoticeUIAction.release();
		setUserLoginNoticeUIAction.release();
		getUserSettingUIAction.release();
		getBillingAccountUIAction.release();
		addBillingAccountUIAction.release();
		editBillingAccountUIAction.release();
		delBillingAccountUIAction.release();
		delMPUIAction.release();
		setMpBillingStatUIAction.release();
		getAlarmTimeUIAction.release();
		setAlarmTimeUIAction.release();
		setAlarmNoticeUIAction.release();
		getSDCardInfoUIAcion.release();
		formatSDCardUIAction.release();
		getImageEncodeParamUIAction.release();
		setImageEncodeParamUIAction.release();
		getUserAccpInfoUIAction.release();
		changePuSnUIAction.release();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onActivityResult(int reqCode, int resCode, Intent data) {
		super.onActivityResult(reqCode, resCode, data);
		Logger.debug("dzp", String.valueOf(reqCode));
		switch (reqCode) {
		case SCAN_CODE:
			if (resCode == Activity.RESULT_OK) {
				String resultString = data
						.getStringExtra("SCAN_RESULT");
				// A non-empty scan result goes to the current page as message 7 under "key"; an
				// empty result or no current page shows a failure toast.
				if (StringUtil.isNotEmpty(resultString) && curPage != null) {
					Bundle b = new Bundle();
					b.putString("key", resultString);
					curPage.onMessage(7, b);
				} else {
					ToastUtil.show(MainFrontActivity.this, "扫描失败");
				}
			}
			break;
		case CLOSE_WELCOME_CODE:
			// A null result Intent leaves the flow where it is.
			if (data != null) {
				// A true "message" extra clears the logout flag and shows MonitorPage. A false or
				// missing extra opens the login page in the secondary activity under
				// CLOSE_LOGIN_CODE, so its result lands in the next case.
				if (data.getBooleanExtra(
						"message",
						false)) {
					AppSettings.getInstance(this).setIsLogout(false);
					changePage(new MonitorPage(this), 0);
				} else {
					LoginPage page = new LoginPage(this);
					surfingApp.helper = page;
					Intent intent=new Intent();
					intent.setClass(this,SecondLeverPageActivity.class);
					startActivityForResult(intent, CLOSE_LOGIN_CODE);
				}
			}

			break;
		case CLOSE_LOGIN_CODE:
			if (data != null) {
				if (data.getBooleanExtra(
						"message",
						false)) {
					// On the first successful login the first-login flag is cleared and HelpPage2
					// is shown instead of MonitorPage.
					if (!AppSettings.getInstance(this).isFirstLogin()) {
						AppSettings.getInstance(this).setIsLogout(false);
						changePage(new MonitorPage(this), 0);
					} else {
						AppSettings.getInstance(this).setIsFirstLogin(false);
						changePage(new HelpPage2(this), -1);
					}
				}
			}
			break;
		}
	}

	@Override
	public void sendCMD(int paramInt, Bundle paramBundle) {
	}

	@Override
	public void onBackPressed() {
		// The current page gets the first chance to handle back; the activity's own history is
		// used only when there is no page or the page declines.
		if (curPage == null || !curPage.handleBack()) {
			if (history.isEmpty()) {
				finish();
			}
			onBackPressed0();
		}
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		SurfingApplication.getInstance();
		SurfingApplication.addActivity(this);
		// The static field is assigned here, and Logger is initialised and started with it.
		this.instance = this;
		AppState.text = getPackageName();
		Logger.debug("zzh", AppState.text);
		Logger.init(this.instance);
		Logger.start(this.instance);
		AppSettings.getInstance(this).setAppIsFirst(true);
		registerDefaultMediaTypes();
		// Push starts only when the stored push user id is null or empty.
		if (AppSettings.getInstance(this).getBdUserId() == null
				|| AppSettings.getInstance(this).getBdUserId().equals("")) {
			initPushReceiver();
		}
		registerUpdateReceiver();
		// The language is fixed to "zh-cn" on every launch.
		AppState.language = "zh-cn";
		Logger.debug("TEST", AppState.language);
		// The splash page is handed over through surfingApp.helper before the secondary activity
		// starts; its result arrives in onActivityResult as CLOSE_WELCOME_CODE.
		SplashPage page = new SplashPage(this);
		surfingApp.helper = page;
		Intent intent=new Intent();
		intent.setClass(this,SecondLeverPageActivity.class);
		startActivityForResult(intent, CLOSE_WELCOME_CODE);
	}

	@Override
	protected void onDestroy() {
		SurfingApplication.removeActivity(this);
		checkVersionUIAction.release();
		changePasswordUIAction.release();
		customAddUIAction.release();
		getAlarmInListUIAction.release();
		getAlarmListUIAction.release();
		getAreaInfoUIAction.release();
		getBusinessCtntUIAction.release();
		getCityListUIAction.release();
		getGroupListUIAction.release();
		getMpListByGroupIdUIAction.release();
		getMpListForAlarmUIAction.release();
		getMpListForMapUIAction.release();
		getMpListUIAction.release();
		getVauUrlUIAction.release();
		phoneAuthUIAction.release();
		preAcceptanceUIAction.release();
		puAddUIAction.release();
		resetPswdUIAction.release();
		searchMpListUIAction.release();
		setAlarmStatusUIAction.release();
		modifyMpNameUIAction.release();
		mediaSourceScannerAction.release();
		mediaSourceScannerDirAction.release();
		checkAuthCodeUIAction.release();
		getWifiInfoUIAction.release();
		setWifiInfoUIAction.release();
		setPuLogoutNoticeUIAction.release();
		setUserLoginNoticeUIAction.release();
		getUserSettingUIAction.release();
		getBillingAccountUIAction.release();
		addBillingAccountUIAction.release();
		editBillingAccountUIAction.release();
		delBillingAccountUIAction.release();
		delMPUIAction.release();
		setMpBillingStatUIAction.release();
		getAlarmTimeUIAction.release();
		setAlarmTimeUIAction.release();
		setAlarmNoticeUIAction.release();
		getSDCardInfoUIAcion.release();
		formatSDCardUIAction.release();
		getImageEncodeParamUIAction.release();
		setImageEncodeParamUIAction.release();
		getUserAccpInfoUIAction.release();
		changePuSnUIAction.release();
		// Unregisters only if registration happened, and clears the field so a second pass cannot
		// unregister twice.
		if (updateReceiver != null) {
			unregisterReceiver(updateReceiver);
			updateReceiver = null;
		}

		// Logging is shut down after all releases and before the superclass teardown.
		Logger.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume, including a return from SecondLeverPageActivity, re-enters the current page
		// with a null argument.
		if (curPage != null) {
			curPage.enter(null);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle paramBundle) {
		super.onSaveInstanceState(paramBundle);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stopping the activity resets AppState.timestamp to 0.
		AppState.timestamp = 0L;
	}

	@Override
	public Handler getUIHandler() {
		return this.uiHandler;
	}

	/**
	 * Request codes that let onActivityResult tell the scan, welcome and login results apart.
	 */
	public static final int SCAN_CODE = 100;
	public static final int CLOSE_WELCOME_CODE = 101;
	public static final int CLOSE_LOGIN_CODE = 102;
}
