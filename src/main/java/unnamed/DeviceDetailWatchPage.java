/*
 * Shows one device's detail screen with its name, serial number, line number and an audio on/off
 * toggle, and lets users of type "0" go on to rename the device or open its serial page. Entering
 * the page requests the device's image encode parameters. Results arrive in onResult, which stores
 * them in fields and posts message codes to the activity's UI handler, so onMessage is where the
 * views change. The static audioOpen string holds the current audio state and is shared with
 * VoiceToggleListener, which flips it when the user confirms the toggle dialog. setDeviceInfo must
 * run before createView, because the title bar setup reads the device's line number.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

public final class DeviceDetailWatchPage extends BasePage implements
		View.OnClickListener, TaskCallback {
	TextView nameText;
	TextView serialText;
	TextView lineText;
	AlarmFetcher watchHelper;
	RelativeLayout nameLayout;
	RelativeLayout serialLayout;
	DeviceInfo deviceInfo;
	/**
	 * Result of an audio-change request, set by onResult or VoiceToggleCallback and read when
	 * message 97 is handled.
	 */
	ErrorInfo modeResult;
	/**
	 * Image encode parameters from the request sent in enter; VoiceToggleListener searches its
	 * children. The toggle click is refused while this field or its children is null.
	 */
	CategoryRecord encodeParams;
	/**
	 * Device info received through onResult and copied into the name views when message 58 is
	 * handled.
	 */
	DeviceInfo mpInfo;
	ImageView voiceToggle;
	CustomProgressDialog progressDialog;
	/**
	 * True from createView until the first back press or left title click, which then opens the
	 * live monitor instead of leaving normally.
	 */
	boolean backToMonitor;
	/**
	 * "1" means audio on and "0" off; being static, it is shared by every instance of this page
	 * and by VoiceToggleListener.
	 */
	public static String audioOpen = "1";

	public DeviceDetailWatchPage(BaseBusinessActivity activity) {
		super(activity);
		backToMonitor = false;
	}

	@Override
	public final int enter(PageEvent pageevent) {
		super.enter(pageevent);
		// The request carries the device id as name and "0" as url; its answer comes back as a
		// CategoryRecord and becomes message 96.
		PairNameUrl pairnameurl = new PairNameUrl();
		pairnameurl.name = deviceInfo.mpId;
		pairnameurl.url = "0";
		((BaseBusinessActivity) activity).getImageEncodeParamUIAction.execute(
				pairnameurl, this);
		// The name comes from the activity's modifyDeviceName, which the caller sets before
		// opening this page, and is copied into deviceInfo so later pages see the same name.
		nameText.setText(((BaseBusinessActivity) activity).modifyDeviceName);
		deviceInfo.mpName = ((BaseBusinessActivity) activity).modifyDeviceName;
		Logger.debug(
				"hss",
				(new StringBuilder("bActivity.modifyDeviceName----->"))
						.append(((BaseBusinessActivity) activity).modifyDeviceName)
						.toString());
		// With no serial the placeholder string shows and the trailing drawable is removed; the
		// activity's devicePusn is written only when a serial exists, and the serial click reads
		// it.
		if (StringUtil.isEmpty(deviceInfo.puSn)) {
			serialText.setText(R.string.weizhi);
			serialText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		} else {
			serialText.setText(deviceInfo.puSn);
			((BaseBusinessActivity) activity).devicePusn = deviceInfo.puSn;
		}
		return 0;
	}

	@Override
	public final View createView(Activity activity, int i) {
		super.createView(activity, i);
		// Set here so the first back after the view is built goes to the monitor; see handleBack.
		backToMonitor = true;
		rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(
				activity, "device_detail_watch");
		watchHelper = new AlarmFetcher((BaseBusinessActivity) activity);
		initTitleBar();
		return rootView;
	}

	@Override
	public final void onStart2() {
		// The loading indicator shown here is hidden again by onResult, onError and onProgress.
		ToastUtil.showLoading(activity, true);
	}

	@Override
	public final void onMessage(int what, Bundle bundle) {
		super.onMessage(what, bundle);
		switch(what){
			// show or hide the progress dialog
			case 36: {
				// The dialog is created lazily and set to null when dismissed, so the next show
				// builds a fresh one.
				boolean flag = bundle.getBoolean("progress");
				if (flag) {
					if (progressDialog == null)
						progressDialog = CustomProgressDialog
								.newInstance(context);
					progressDialog.show();
				} else {
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
				break;
			}

			default:
				break;
			// device name received
			case 58:
				nameText.setText(mpInfo.mpName);
				deviceInfo.mpName = mpInfo.mpName;
				Logger.debug(
						"hss",
						(new StringBuilder("getUserMpInfo.mpName----->"))
								.append(mpInfo.mpName).toString());
				Logger.debug(
						"hss",
						(new StringBuilder(
								"\u4FEE\u6539\u540E\uFF1AmUserMpInfo")).append(
								".mpName------>").append(
								deviceInfo.mpName).toString());
				break;
			// image encode parameters received
			case 96:
				// Order 0 marks the parameters as usable: name "0" turns audio off and any other
				// name turns it on, updating AppSettings, the icon and the static audioOpen
				// together. Any other order shows the record's icon field as a toast message.
				if (encodeParams.order == 0) {
					if (encodeParams.name.equals("0")) {
						AppSettings.getInstance(activity).setAudioIsOpen(false);
						Logger.debug("TEST", "设备详情设置audioopen为false");
						voiceToggle.setBackgroundResource(R.drawable.ic_close);
						audioOpen = "0";
					} else {
						AppSettings.getInstance(activity).setAudioIsOpen(true);
						Logger.debug("TEST", "设备详情设置audioopen为true");
						voiceToggle.setBackgroundResource(R.drawable.ic_open);
						audioOpen = "1";
					}
				} else {
					ToastUtil.show(activity, encodeParams.icon);
				}
				break;
			// result of changing the audio setting
			case 97:
				// Code 1 shows the returned message; otherwise the icon is redrawn from audioOpen,
				// which VoiceToggleListener flipped before sending the request.
				if (modeResult.code == 1)
					ToastUtil.show(activity, modeResult.message);
				else if (audioOpen.equals("0"))
					voiceToggle.setBackgroundResource(R.drawable.ic_close);
				else
					voiceToggle.setBackgroundResource(R.drawable.ic_open);

		}
	}

	@Override
	public final void onError(int errorCode, String errorMessage) {
		ToastUtil.showLoading(activity, false);
	}

	public final void setDeviceInfo(DeviceInfo deviceinfo) {
		deviceInfo = deviceinfo;
	}

	@Override
	public final void onResult(Object obj) {
		ToastUtil.showLoading(activity, false);
		// Each result type is kept in its own field and passed to onMessage through the UI
		// handler: DeviceInfo posts 58, CategoryRecord 96 and ErrorInfo 97. A null result only
		// hides the loading indicator.
		if(obj!=null){
			if (obj instanceof DeviceInfo) {
				mpInfo = (DeviceInfo) obj;
				Message message = Message.obtain();
				message.what = 58;
				((BaseBusinessActivity) activity).updateUIHandler
						.sendMessage(message);
			}
			if (obj instanceof CategoryRecord) {
				encodeParams = (CategoryRecord) obj;
				Logger.debug(
						"hss",
						(new StringBuilder("getImageEncodeParamResp.audioFlag:"))
								.append(encodeParams.name)
								.append("============getImageEncodeParamResp.imageEncodeParamList.size()")
								.append(encodeParams.children.size()).toString());
				((BaseBusinessActivity) activity).updateUIHandler
						.sendEmptyMessage(96);
			}
			if (obj instanceof ErrorInfo) {
				modeResult = (ErrorInfo) obj;
				((BaseBusinessActivity) activity).updateUIHandler
						.sendEmptyMessage(97);
			}
		}
	}

	@Override
	public final void onProgress(Object obj, int i) {
		ToastUtil.showLoading(activity, false);
	}

	@Override
	public final View createViewFor(Object obj, int i) {
		return createView((Activity) obj, i);
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		titleText
				.setText(((BaseBusinessActivity) activity).changeTheme.getString
						(((BaseBusinessActivity) activity).changeTheme
								.getResourceId("device_detail", "string"))
				);
		rightText.setVisibility(View.GONE);
		serialLayout = (RelativeLayout) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
				.getResourceId("seria_rl", "id"));
		nameText = (TextView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
				.getResourceId("device_detail_watch_name", "id"));
		serialText = (TextView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
				.getResourceId("device_detail_watch_serial_no", "id"));
		lineText = (TextView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
				.getResourceId("device_detail_watch_line_no", "id"));
		// Reads deviceInfo, so setDeviceInfo must have run before createView; a null or empty line
		// number shows the placeholder string.
		if ((deviceInfo.lineNumber != null)			
				&& (StringUtil.isNotEmpty(deviceInfo.lineNumber)))
			lineText.setText(deviceInfo.lineNumber);
		else
			lineText.setText(R.string.weizhi);
		nameLayout = (RelativeLayout) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
				.getResourceId("name_rl", "id"));
		voiceToggle = (ImageView) rootView
				.findViewById(R.id.device_voice_open_close);
		// All six listeners are this page; onClick tells them apart by comparing the clicked view.
		voiceToggle.setOnClickListener(this);
		leftText.setOnClickListener(this);
		nameText.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		serialText.setOnClickListener(this);
		serialLayout.setOnClickListener(this);
	}

	@Override
	public final boolean handleBack() {
		boolean flag = false;
		// The first back after createView opens MonitorMediaPlayActivity with the device and
		// needBack set, and returns true without calling super. The flag is cleared, so a second
		// back falls through to super.handleBack.
		if (backToMonitor) {
			backToMonitor = false;
			Intent intent = new Intent();
			intent.setClass(activity, MonitorMediaPlayActivity.class);
			MonitorMediaPlayActivity
					.setbActivity((BaseBusinessActivity) activity);
			intent.putExtra("monitor_media_play", deviceInfo);
			intent.putExtra("needBack", true);
			Logger.debug("zzh", "send handleBack()");
			((BaseBusinessActivity) activity).startActivity(intent);
			flag = true;
		} else {
			flag = super.handleBack();
		}
		return flag;
	}

	@Override
	public final void onClick(View v) {
		// Same monitor launch as handleBack; clearing the flag makes a later back use the default
		// handling.
		if (v == leftText) {
			backToMonitor = false;
			Intent intent = new Intent();
			intent.setClass(activity, MonitorMediaPlayActivity.class);
			MonitorMediaPlayActivity
					.setbActivity((BaseBusinessActivity) activity);
			intent.putExtra("monitor_media_play", deviceInfo);
			intent.putExtra("needBack", true);
			((BaseBusinessActivity) activity).startActivity(intent);
		} else if (v == nameLayout || v == nameText) {
			// Only user type "0" may rename; other users get the no-permission toast.
			if(AppSettings.getInstance(activity).getUserType().equals("0")){
			Logger.debug("hss", "按下了");
			Logger.debug("hss", (new StringBuilder("mUserMpInfo.mpname----->"))
					.append(deviceInfo.mpName).toString());
			DeviceNamePresenter name = new DeviceNamePresenter(
					(BaseBusinessActivity) activity);
			name.mpInfo = deviceInfo;
			((BaseBusinessActivity) activity).changePage(name, 0);
			}else{
				ToastUtil.show(activity, R.string.no_per);
			}
		} else if (v == serialLayout || v == serialText) {
			// The serial page opens only when enter has stored a non-empty serial in the activity
			// and the user type is "0"; with no serial the click does nothing.
			if (!StringUtil
					.isEmpty(((BaseBusinessActivity) activity).devicePusn))
				if(AppSettings.getInstance(activity).getUserType().equals("0")){
				DeviceSnPage deviceSn = new DeviceSnPage(
						(BaseBusinessActivity) activity);
				deviceSn.deviceInfo = deviceInfo;
				((BaseBusinessActivity) activity).changePage(deviceSn, 0);
				}else{
					ToastUtil.show(activity, R.string.no_per);
				}
		} else if (v == voiceToggle) {
			// Toggling needs the encode parameters loaded by enter and an online device; the
			// dialog's buttons are handled by VoiceToggleListener.
			if (encodeParams == null || encodeParams.children == null)
				ToastUtil.show(activity, R.string.get_voice_fail);
			else if (deviceInfo.onlineFlag) {
				Logger.debug("hss", "进入");
				ExitDialog exitDialog = new ExitDialog(activity,
						((BaseBusinessActivity) activity)
								.getString(R.string.voice_is_open_video),
						R.style.no_title_dialog);
				exitDialog.setListener(new VoiceToggleListener(this, exitDialog));
				exitDialog.show();
				WindowManager.LayoutParams params = exitDialog.getWindow()
						.getAttributes();
				// Width is 90% of the smaller screen side, so it is the same in either
				// orientation; for example, a 1080 by 1920 screen gives (int) 972.0 = 972 pixels.
				params.width = (int) (0.9D * Math.min(
						ScreenUtil.screenWidth, ScreenUtil.screenHeight));
				exitDialog.getWindow().setAttributes(params);
			} else {
				ToastUtil.show(activity, R.string.get_voice_info_fail);
			}
		}
	}
}
