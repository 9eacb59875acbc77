/*
 * Runs the device Wi-Fi configuration page. It prefills the phone's current SSID, any saved
 * password and the detected security type, and on Next it hands the credentials to the native
 * smart-connection library and switches to a progress view. A CountdownTask thread polls device
 * status and posts messages 5 and 56 back through the activity's handler to onMessage, which
 * updates the wait text and then opens the success page or the error view. The fields countdown,
 * connectSucceeded, cancelled, ssid and password are shared with that task and with the dialog
 * listeners, which reset, retry or abandon the flow. Message 104 is posted only after the
 * connection starts, because it launches the countdown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.ElianNative;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.RoundProgressBar;

import java.util.List;

public final class WifiSetupPage2 extends BasePage implements View.OnClickListener, TaskCallback {

	TextView nextButton;
	EditText ssidInput;
	EditText passwordInput;
	CheckBox rememberCheck;
	ImageView passwordToggle;
	/**
	 * Tracks whether the password is shown as plain text. The toggle icon flips it, and
	 * initTitleBar reads it to pick the starting icon.
	 */
	boolean passwordVisible = false;

	LinearLayout enterWifiLayout;
	LinearLayout progressLayout;
	LinearLayout errorLayout;

	RoundProgressBar progressRing;
	TextView waitText;
	TextView redFlickText;
	TextView redLightText;
	TextView blueFlickText;

	/**
	 * Supplies the device serial and name that CountdownTask sends with each status query.
	 */
	DeviceInfo page;
	private void setPage(DeviceInfo page) {
		this.page = page;
	}

	/**
	 * ssid, password and securityType hold what was last sent, so the retry and reset dialogs can
	 * reuse them.
	 */
	String ssid;
	String password;
	byte securityType;
	ResourceLookupLauncher wifiHelper;
	ElianNative elianNative;
	/**
	 * Security codes passed to StartSmartConnection; the scan in createView picks one of them for
	 * the current network.
	 */
	private byte securityNone = 0x00;
	private byte securityWep = 0x01;
	private byte securityUnknown1 = 0x02;
	private byte securityWpaEap = 0x03;
	private byte securityWpaPsk = 0x04;
	private byte securityUnknown5 = 0x05;
	private byte securityWpa2Eap = 0x06;
	private byte securityWpa2Psk = 0x07;
	private byte securityWpaWpa2Eap = 0x08;
	private byte securityWpaWpa2Psk = 0x09;

	/**
	 * Persists the credentials when Next is pressed with the remember box checked.
	 */
	ConfigStore configStore;
	/**
	 * Seconds left in the wait. CountdownTask decrements it, and the reset and retry dialogs set
	 * it back to 90.
	 */
	int countdown = 90;
	/**
	 * Written by ConnectResultCallback during polling, and read by CountdownTask and by message 56
	 * to choose between success and error.
	 */
	boolean connectSucceeded = false;
	/**
	 * Set by the exit dialog to end CountdownTask early; Next clears it before each new attempt.
	 */
	boolean cancelled = false;

	public WifiSetupPage2(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * Shows a single-confirm message whose confirm navigates back off the page; used when the
	 * native library can't be loaded.
	 */
	private void showMessageDialog(String message) {
		final ExitDialog mesageDialog = new ExitDialog(activity, message,
				R.style.no_title_dialog);
		mesageDialog.setListener(new ElianErrorDialogListener(this, mesageDialog));

		mesageDialog.show();
		WindowManager.LayoutParams params = mesageDialog.getWindow()
				.getAttributes();
		// The dialog width is 7/9 of the screen using integer division, so a 1080 px screen gives
		// 840.
		params.width = ScreenUtil.screenWidth * 7 / 9;
		mesageDialog.getWindow().setAttributes(params);

		mesageDialog.setListLineHidden(false);
		mesageDialog.hideCancelButton(false);
		mesageDialog.setOkText("确定");
		mesageDialog.setButtonTextColor(((BaseBusinessActivity) activity)
				.getResources().getColor(R.color.title_black_color));
		mesageDialog.setButtonBackground(((BaseBusinessActivity) activity)
				.getResources().getDrawable(R.drawable.btn_blue));
	}

	/**
	 * Repeats the Wi-Fi detection done in createView: it prefills the SSID, requests a saved
	 * password and chooses the security type.
	 */
	private void initWifiInfo() {
		// A load failure only shows the dialog; the ElianNative object is still created
		// afterwards.
		if (!ElianNative.loadNativeLibrary()) {
			showMessageDialog("Error! can't load elianjni lib");
		}

		elianNative = new ElianNative();
		WifiManager wifiManager = (WifiManager) (((BaseBusinessActivity) activity)
				.getSystemService(Context.WIFI_SERVICE));
		if (wifiManager.isWifiEnabled()) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			String networkSsid = wifiInfo.getSSID();
			int ssidLength = networkSsid.length();
			if (ssidLength != 0) {
				// getSSID may wrap the name in double quotes, so "Home" becomes Home in order to
				// match ScanResult.SSID.
				if (networkSsid.startsWith("\"") && networkSsid.endsWith("\"")) {
					networkSsid = networkSsid.substring(1, ssidLength - 1);
				}

				ssidInput.setText(networkSsid);
				// Asks for stored credentials for this SSID. The reply comes back in onResult as a
				// TimedFileInfo.
				wifiHelper.sendRequest("noNeed", networkSsid, this);

				// 根据扫描结果判断当前网络的加密方式
				int type = securityNone;
				List<ScanResult> scanResults = wifiManager.getScanResults();
				for (int n = 0, scanResultsLength = scanResults.size(); n < scanResultsLength; n++) {
					ScanResult scanResult = scanResults.get(n);
					if (scanResult.SSID.equals(networkSsid)) {
						boolean useWpaPsk = scanResult.capabilities.contains("WPA-PSK");
						boolean useWpa2Psk = scanResult.capabilities.contains("WPA2-PSK");
						boolean useWpaEap = scanResult.capabilities.contains("WPA-EAP");
						boolean useWpa2Eap = scanResult.capabilities.contains("WPA2-EAP");
						// WEP is tested before any WPA mark and is mapped to securityNone.
						if (scanResult.capabilities.contains("WEP")) {
							type = securityNone;
							break;
						} else if (useWpaPsk && useWpa2Psk) {
							type = securityWpaWpa2Psk;
							break;
						} else if (useWpa2Psk) {
							type = securityWpa2Psk;
							break;
						} else if (useWpaPsk) {
							type = securityWpaPsk;
							break;
						} else if (useWpaEap && useWpa2Eap) {
							type = securityWpaWpa2Eap;
							break;
						} else if (useWpa2Eap) {
							type = securityWpa2Eap;
							break;
						} else if (useWpaEap) {
							type = securityWpaEap;
							break;
						} else {
							// An entry with no recognised mark doesn't break, so a later scan
							// entry with the same SSID can still set a WPA type.
							type = securityNone;
						}
					}
				}
				securityType = (byte) type;
			}
		}
	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onProgress(Object message, int stats) {
	}

	@Override
	public void onResult(Object data) {
		// Reply to the stored-credentials request. The saved password comes back in path, the same
		// field onClick writes it to, and the remember box is ticked.
		if (data instanceof TimedFileInfo) {
			TimedFileInfo userAccount = (TimedFileInfo) data;
			passwordInput.setText(userAccount.path);
			password = userAccount.path;
			rememberCheck.setChecked(true);
		}
	}

	@Override
	public void onError(int code, String message) {
	}

	@Override
	public View createView(Activity context, int flags) {
		super.createView(context, flags);

		// The layout is inflated only once. initTitleBar looks up every child view in rootView, so
		// it must run after inflation.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.wifi_setting_page_2, null);
			initTitleBar();
		}

		// Both helpers are rebuilt on each call, and wifiHelper must exist before the SSID lookup
		// below sends its request.
		configStore = new ConfigStore((BaseBusinessActivity) activity);
		wifiHelper = new ResourceLookupLauncher(((BaseBusinessActivity) activity));

		if (!ElianNative.loadNativeLibrary()) {
			showMessageDialog("Error! can't load elianjni lib");
		}

		elianNative = new ElianNative();
		WifiManager wifiManager = (WifiManager) (((BaseBusinessActivity) activity)
				.getSystemService(Context.WIFI_SERVICE));
		if (wifiManager.isWifiEnabled()) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			String networkSsid = wifiInfo.getSSID();
			// An empty SSID skips the prefill and leaves securityType unchanged.
			int ssidLength = networkSsid.length();
			if (ssidLength != 0) {
				if (networkSsid.startsWith("\"") && networkSsid.endsWith("\"")) {
					networkSsid = networkSsid.substring(1, ssidLength - 1);
				}
				
				ssidInput.setText(networkSsid);
				wifiHelper.sendRequest("noNeed", networkSsid, this);
				
				// Starts as securityNone, which stays if no scan result matches the SSID.
				int type = securityNone;  
				List<ScanResult> scanResults = wifiManager.getScanResults();
				for (int n = 0, scanResultsLength = scanResults.size(); n < scanResultsLength; n++) {
					ScanResult scanResult = (ScanResult) scanResults.get(n);
					// Only entries with the exact SSID count. Capabilities
					// [WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS] contain both PSK marks and give
					// securityWpaWpa2Psk. [WPA2-PSK-CCMP] alone gives securityWpa2Psk, because the
					// text WPA2-PSK does not contain WPA-PSK.
					if (scanResult.SSID.equals(networkSsid)) {
						boolean useWpaPsk = scanResult.capabilities.contains("WPA-PSK");
						boolean useWpa2Psk = scanResult.capabilities.contains("WPA2-PSK");
						boolean useWpaEap = scanResult.capabilities.contains("WPA-EAP");
						boolean useWpa2Eap = scanResult.capabilities.contains("WPA2-EAP");
						if (scanResult.capabilities.contains("WEP")) {
							type = securityNone;
							break;
						} else if (useWpaPsk && useWpa2Psk) {
							type = securityWpaWpa2Psk;
							break;
						} else if (useWpa2Psk) {
							type = securityWpa2Psk;
							break;
						} else if (useWpaPsk) {
							type = securityWpaPsk;
							break;
						} else if (useWpaEap && useWpa2Eap) {
							type = securityWpaWpa2Eap;
							break;
						} else if (useWpa2Eap) {
							type = securityWpa2Eap;
							break;
						} else if (useWpaEap) {
							type = securityWpaEap;
							break;
						} else {
							type = securityNone;
						}
					}
				}
				// Read when Next or the retry dialog starts the smart connection.
				securityType = (byte) type;
			}
		}

		return rootView;
	}

	@Override
	public View createViewFor(Object on, int flags) {
		// The host object must be an Activity; any other type fails the cast with
		// ClassCastException.
		return createView((Activity) on, flags);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		// The left button is hidden, and the right button becomes the cancel control that opens
		// the exit dialog in onClick.
		leftText.setVisibility(View.GONE);
		rightText.setBackgroundResource(R.drawable.titlebar_btn_cancle);
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(this);
		titleText.setText("连接无线");

		enterWifiLayout = (LinearLayout) rootView.findViewById(R.id.enter_wifi);
		progressLayout = (LinearLayout) rootView
				.findViewById(R.id.progress_bar);
		errorLayout = (LinearLayout) rootView
				.findViewById(R.id.progress_error);

		ssidInput = (EditText) rootView.findViewById(R.id.ssid_txt);
		passwordInput = (EditText) rootView.findViewById(R.id.pass_txt);
		nextButton = (TextView) rootView.findViewById(R.id.wifi_two_next);

		progressRing = (RoundProgressBar) rootView
				.findViewById(R.id.roundProgressBar);
		waitText = (TextView) rootView.findViewById(R.id.wait_txt);
		redFlickText = (TextView) rootView.findViewById(R.id.red_flick);
		redLightText = (TextView) rootView.findViewById(R.id.red_light);
		blueFlickText = (TextView) rootView.findViewById(R.id.blue_filck);

		rememberCheck = (CheckBox) rootView.findViewById(R.id.check_item);
		passwordToggle = (ImageView) rootView.findViewById(R.id.password_show);
		// The icon follows passwordVisible so that it matches the current text mode.
		if (passwordVisible) {
			passwordToggle.setImageResource(R.drawable.add_equipment_btn_look);
		} else {
			passwordToggle
					.setImageResource(R.drawable.add_equipment_btn_unlook);
		}
		passwordToggle.setOnClickListener(this);

		// Next and the three status texts all route to onClick, which opens a matching dialog for
		// each status text.
		nextButton.setOnClickListener(this);
		redFlickText.setOnClickListener(this);
		redLightText.setOnClickListener(this);
		blueFlickText.setOnClickListener(this);
	}

	@Override
	public void onMessage(int what, Bundle data) {
		super.onMessage(what, data);
		switch (what) {
		// Posted once by CountdownTask when its loop ends, whether by success, timeout or cancel.
		case 56: {
			// On failure the progress view is swapped for the error view.
			if (connectSucceeded) {
				waitText.setText("设备配置成功啦~");
				AppSettings.getInstance(activity).setNeedRefreshDevice(true);
				ConfigSuccessPage successPage = new ConfigSuccessPage(
						(BaseBusinessActivity) activity);
				((BaseBusinessActivity) activity).changePage(successPage, 0);
			} else {
				progressLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
			}
			// The native sender is stopped in both outcomes.
			elianNative.StopSmartConnection();
			break;
		}
		// Posted after the native connection starts. It hides the form, shows progress and starts
		// a polling thread.
		case 104: {
			titleText.setText("连接设备");
			enterWifiLayout.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);

			// The task reads this page's fields directly, so resetting countdown beforehand is
			// what gives it a fresh 90 seconds.
			new Thread(new CountdownTask(this)).start();

			break;
		}
		// Refreshed once per tick with the seconds still left.
		case 5: {
			waitText.setText("正在努力连接中，请等待" + countdown + "s");
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Next validates both fields, optionally saves the credentials, starts the native sender
		// and posts 104.
		if (view == nextButton) {
			// Cleared so that a cancel from an earlier attempt doesn't stop the new countdown at
			// once.
			cancelled = false;
			if (ssidInput.getText().toString() == null
					|| ssidInput.getText().toString().equals("")) {
				ToastUtil.show(activity, "SSID不能为空！");
			} else {
				if (passwordInput.getText().toString() == null
						|| passwordInput.getText().toString().equals("")) {
					ToastUtil.show(activity, "密码不能为空");
				} else {
					ssid = ssidInput.getText().toString();
					password = passwordInput.getText().toString();

					// Saved with the SSID in url and the password in path, the same shape onResult
					// reads back.
					if (rememberCheck.isChecked()) {
						TimedFileInfo userAccount = new TimedFileInfo();
						userAccount.url = ssid;
						userAccount.path = password;
						configStore.saveWifi(userAccount, this);
					}

					// Initialised before each start; the retry dialog repeats this pair with its
					// own arguments.
					elianNative.InitSmartConnection(null, 0x01, 0x01);
					elianNative.StartSmartConnection(ssid, password, "account",
							securityType);
					((BaseBusinessActivity) activity).updateUIHandler
							.sendEmptyMessage(104);
				}
			}
		}

		// Confirming this dialog returns to the credential form through ResetWifiDialogListener.
		if (view == redFlickText) {
			final ExitDialog dialog = new ExitDialog(activity,
					"请尝试重新配置WiFi，如多次出现请断电重启设备", R.style.no_title_dialog);
			dialog.setListener(new ResetWifiDialogListener(this, dialog));

			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			params.width = ScreenUtil.screenWidth * 7 / 9;
			dialog.getWindow().setAttributes(params);

			dialog.setListLineHidden(false);
			dialog.hideCancelButton(false);
			dialog.setOkText("重新配置WiFi");
			dialog.setButtonTextColor(((BaseBusinessActivity) activity)
					.getResources().getColor(R.color.title_black_color));
			dialog.setButtonBackground(((BaseBusinessActivity) activity)
					.getResources().getDrawable(R.drawable.btn_blue));
		}
		
		// Confirming this dialog only navigates back.
		if (view == redLightText) {
			final ExitDialog dialog = new ExitDialog(activity,
					"网络异常，请复位设备再次配置，如多次出现请断电重启设备",
					R.style.no_title_dialog);
			dialog.setListener(new NetworkErrorDialogListener(this, dialog));

			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			params.width = ScreenUtil.screenWidth * 7 / 9;
			dialog.getWindow().setAttributes(params);

			dialog.setListLineHidden(false);
			dialog.hideCancelButton(false);
			dialog.setOkText("再次配置");
			dialog.setButtonTextColor(((BaseBusinessActivity) activity)
					.getResources().getColor(R.color.title_black_color));
			dialog.setButtonBackground(((BaseBusinessActivity) activity)
					.getResources().getDrawable(R.drawable.btn_blue));
		}

		// Confirming this dialog resends with the stored credentials without showing the form
		// again.
		if (view == blueFlickText) {
			final ExitDialog dialog = new ExitDialog(activity, "获取设备信息失败",
					R.style.no_title_dialog);
			dialog.setListener(new RetryConfigDialogListener(this, dialog));

			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			params.width = ScreenUtil.screenWidth * 7 / 9;
			dialog.getWindow().setAttributes(params);

			dialog.setListLineHidden(false);
			dialog.hideCancelButton(false);
			dialog.setOkText("再试一次");
			dialog.setButtonTextColor(((BaseBusinessActivity) activity)
					.getResources().getColor(R.color.title_black_color));
			dialog.setButtonBackground(((BaseBusinessActivity) activity)
					.getResources().getDrawable(R.drawable.btn_blue));
		}

		// Title-bar cancel: confirming stops any running attempt and goes back twice.
		if (view == rightText) {
			final ExitDialog dialog = new ExitDialog(activity, "确定退出设备配置？",
					R.style.no_title_dialog);
			dialog.setListener(new ExitSetupDialogListener(this, dialog));

			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			params.width = ScreenUtil.screenWidth * 7 / 9;
			dialog.getWindow().setAttributes(params);

			dialog.setListLineHidden(false);
			dialog.hideCancelButton(false);
			dialog.setOkText("确定");
			dialog.setButtonTextColor(((BaseBusinessActivity) activity)
					.getResources().getColor(R.color.title_black_color));
			dialog.setButtonBackground(((BaseBusinessActivity) activity)
					.getResources().getDrawable(R.drawable.btn_blue));
		}

		// Toggles masking and keeps the icon and passwordVisible in step.
		if (view == passwordToggle) {
			if (passwordVisible) {
				passwordInput.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
				passwordVisible = false;
				passwordToggle
						.setImageResource(R.drawable.add_equipment_btn_unlook);
				// 切换后将EditText光标置于末尾
				passwordInput.setSelection(passwordInput.getText().length());
			} else {
				passwordInput.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
				passwordVisible = true;
				passwordToggle
						.setImageResource(R.drawable.add_equipment_btn_look);
				// 切换后将EditText光标置于末尾
				passwordInput.setSelection(passwordInput.getText().length());
			}
		}
	}

	@Override
	public int enter(PageEvent oprequest) {
		// Checked on every entry. Without Wi-Fi the page stays open behind a dialog whose confirm
		// goes back, and 0 is returned in both cases.
		if (!NetworkUtil.isWifiConnected(activity)) {
			final ExitDialog mesageDialog = new ExitDialog(activity, "请将手机连接WiFi",
					R.style.no_title_dialog);
			mesageDialog.setListener(new WifiRequiredDialogListener(this, mesageDialog));

			mesageDialog.show();
			WindowManager.LayoutParams params = mesageDialog.getWindow()
					.getAttributes();
			params.width = ScreenUtil.screenWidth * 7 / 9;
			mesageDialog.getWindow().setAttributes(params);

			mesageDialog.setListLineHidden(false);
			mesageDialog.hideCancelButton(false);
			mesageDialog.setOkText("确定");
			mesageDialog.setButtonTextColor(((BaseBusinessActivity) activity)
					.getResources().getColor(R.color.title_black_color));
			mesageDialog.setButtonBackground(((BaseBusinessActivity) activity)
					.getResources().getDrawable(R.drawable.btn_blue));
		}
		return 0;
	}
}
