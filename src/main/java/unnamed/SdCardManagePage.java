/*
 * Lists a device's SD card storage entries and lets the user format the first selected one. enter
 * asks getSDCardInfoUIAcion for card info, and formatSDCardUIAction sends format requests. Both
 * reply through this page's TaskCallback methods, which store data and post Messages to the
 * activity's updateUIHandler for onMessage: 83 for info, 84 for format and 85 for errors.
 * setSdCardDevice must be called before enter, because both requests read sdCardDevice.mpId.
 * Leaving by the back key or the title button starts MonitorMediaPlayActivity with the same
 * device.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class SdCardManagePage extends BasePage implements
		View.OnClickListener, TaskCallback {
	StorageListAdapter adapter;
	RelativeLayout titleBar;
	DeviceInfo sdCardDevice;
	/**
	 * Written by onResult from an AlarmPage result before message 83 is posted; onMessage reads it
	 * to fill the adapter.
	 */
	ArrayList sdCardList;
	/**
	 * Set to true on every createView, so handleBack opens the monitor activity only on the first
	 * back press after the view is built.
	 */
	boolean needsBack;
	ListView listView;
	TextView bottomButton;
	CheckBox checkAllBox;
	KeyValueRecord2 cachedItem;
	KeyValueRecord2 cachedItem2;
	CustomProgressDialog progressDialog;
	boolean isLoaded = false;

	public SdCardManagePage(BaseBusinessActivity bbactivity) {
		super(bbactivity);
	}

	@Override
	public final int enter(PageEvent pageevent) {
		SessionToken getSDCardInfoReq = new SessionToken();
		// The info request's token is the first 18 characters of mpId; a 20-character mpId, for
		// example, loses its last two. An mpId shorter than 18 characters makes substring throw.
		getSDCardInfoReq.token = sdCardDevice.mpId.substring(0, 18);
		Logger.debug("jdoe", "getSDCardInfoReq.puId--18:"
				+ getSDCardInfoReq.token);
		Logger.debug("jdoe", "getSDCardInfoReq.mpId--20:" + sdCardDevice.mpId);
		((BaseBusinessActivity) activity).getSDCardInfoUIAcion.getSdCardInfo(
				getSDCardInfoReq, this);
		return 0;
	}

	@Override
	public final View createView(Activity parent, int i) {
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) activity).changeTheme
					.inflateLayout(activity, "sd_manager_page");
		}
		// A new adapter is made on every call even though rootView is inflated only once.
		// initTitleBar then attaches it to the list, so the list stays empty until the next 83
		// message fills it.
		adapter = new StorageListAdapter(activity);
		needsBack = true;
		initTitleBar();
		return rootView;
	}

	@Override
	public final void onStart2() {
		ToastUtil.showLoading(activity, true);
	}

	@Override
	public final void onMessage(int i, Bundle bundle) {
		switch (i) {
		default:
			break;

		case 36:
			boolean bool = bundle.getBoolean("progress");
			if (bool) {
				if (progressDialog == null)
					progressDialog = CustomProgressDialog.newInstance(context);
				progressDialog.show();
				break;
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			break;
		case 83:
			int j = bundle.getInt("key");
			// Status 0 with no list shows no_sd_card_info; a non-empty list goes to the adapter;
			// an empty list shows the server message. A non-zero status also shows the message,
			// and the return there ends handling just as break would.
			if (j == 0) {
				if (sdCardList == null) {
					ToastUtil.show(activity, R.string.no_sd_card_info);
					break;
				}
				if (sdCardList.size() != 0 && sdCardList != null) {
					adapter.setItems(sdCardList);
					adapter.notifyDataSetChanged();
					break;
				}
				ToastUtil
						.show(activity, bundle.getString("message"));
				break;
			}
			ToastUtil.show(activity, bundle.getString("message"));
			return;

		case 85:
			ToastUtil.show(activity, bundle.getString("message"));
			break;
		// format sdcard
		case 84:
			int i1 = bundle.getInt("key");
			// After a successful format, the info request is sent again with the same 18-character
			// token so the list reflects the card's new state.
			if (i1 == 0) {
				ToastUtil.show(activity, bundle.getString("message"));
				SessionToken getsdcardinforeq = new SessionToken();
				String puId = sdCardDevice.mpId.substring(0, 18);
				getsdcardinforeq.token = puId;
				((BaseBusinessActivity) activity).getSDCardInfoUIAcion
						.getSdCardInfo(getsdcardinforeq, this);
				break;
			}
			ToastUtil.show(activity, bundle.getString("message"));
			break;

		}
	}

	@Override
	public final void onError(int i, String errorMsg) {
		ToastUtil.showLoading(activity, false);
		Message message = Message.obtain();
		message.what = 85;
		Bundle bundle = new Bundle();
		bundle.putString("message", errorMsg);
		message.setData(bundle);
		((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
	}

	public final void setSdCardDevice(DeviceInfo devInfo) {
		sdCardDevice = devInfo;
	}

	@Override
	public final void onResult(Object obj) {
		ToastUtil.showLoading(activity, false);
		// AlarmPage results carry the card list and StatusRecord results carry a format outcome;
		// any other type only hides the loading indicator.
		if (obj != null)
			if (obj instanceof AlarmPage) {
				AlarmPage alarmpage = (AlarmPage) obj;
				sdCardList = alarmpage.items;
				Message message = Message.obtain();
				message.what = 83;
				Bundle bundle1 = new Bundle();
				bundle1.putInt("key", alarmpage.status);
				bundle1.putString("message", alarmpage.message);
				message.setData(bundle1);
				((BaseBusinessActivity) activity).updateUIHandler
						.sendMessage(message);
			}
		if (obj instanceof StatusRecord) {
			StatusRecord statusrecord = (StatusRecord) obj;
			Message message2 = Message.obtain();
			message2.what = 84;
			Bundle bundle2 = new Bundle();
			bundle2.putInt("key", statusrecord.status);
			bundle2.putString("message", statusrecord.message);
			message2.setData(bundle2);
			((BaseBusinessActivity) activity).updateUIHandler
					.sendMessage(message2);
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
		// Binds the title views inherited from BasePage, plus the bottom button, check-all box and
		// list, from rootView, so rootView must be inflated first; the three clickable views all
		// share this page's onClick.
		titleLayout = (RelativeLayout) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("common_title", "id"));
		leftText = (TextView) titleLayout
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("common_title_left_txt", "id"));
		titleText = (TextView) titleLayout
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("common_title_center_txt", "id"));
		rightText = (TextView) titleLayout
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("common_title_right_txt", "id"));
		subtitleText = (TextView) titleLayout
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("common_title_center_down_txt", "id"));
		rightText.setVisibility(View.GONE);
		titleText.setText(R.string.device_sd_manager);
		bottomButton=(TextView)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("sd_bottom_txt","id"));
		checkAllBox=(CheckBox)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("check_all_or_not","id"));
		bottomButton.setOnClickListener(this);
		checkAllBox.setOnClickListener(this);
		leftText.setOnClickListener(this);
		listView=(ListView)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("sd_manager_list","id"));
		listView.setAdapter(adapter);
	}

	@Override
	public final boolean handleBack() {
		// The first back press passes the device under monitor_media_play with needBack=true and
		// consumes the key; later presses fall through to BasePage.
		if (needsBack) {
			needsBack = false;
			Intent intent = new Intent();
			intent.setClass(activity, MonitorMediaPlayActivity.class);
			// The current activity is handed to MonitorMediaPlayActivity through its static setter
			// before the new activity is started.
			MonitorMediaPlayActivity.setbActivity((BaseBusinessActivity) activity);
			intent.putExtra("monitor_media_play",sdCardDevice);
			intent.putExtra("needBack", true);
			Logger.debug("rroe", "send handleBack()");
			((BaseBusinessActivity) activity).startActivity(intent);
			return true;
		}
		return super.handleBack();
	}

	@Override
	public final int leave(PageEvent pageevent) {
		return 0;
	}

	@Override
	public final void onClick(View view) {

		if (view == bottomButton) {
			TextPair textpair = new TextPair();
			// Only item 0 is used, even when several entries are selected.
			ArrayList sds = adapter.selectedItems;
			Logger.debug("jdoe",sds.size()+"   sds.size()");
			if (sds == null || sds.size() == 0)
				ToastUtil.show(activity, R.string.sel_which_formate);
			else {
				KeyValueRecord2 item = (KeyValueRecord2)sds.get(0);
				// When the item's extra equals "3", only the formating toast is shown. Otherwise
				// the format request pairs the full mpId, not the 18-character token, with the
				// item's label.
				if(item.extra.equals("3")){
					ToastUtil.show(activity, R.string.formating);
				}else{
				textpair.first = sdCardDevice.mpId;
				textpair.second = item.label;
				((BaseBusinessActivity) activity).formatSDCardUIAction
						.sendContentRequest(textpair, this);
				}
			}
		}
		checkAllBox = checkAllBox;
		// The title back button does the same launch as handleBack, but without checking
		// needsBack, and then leaves needsBack false.
		if (view == leftText) {
			needsBack = false;
			Intent intent = new Intent();
			intent.setClass(activity, MonitorMediaPlayActivity.class);
			MonitorMediaPlayActivity.setbActivity((BaseBusinessActivity) activity);
			intent.putExtra("monitor_media_play",sdCardDevice);
			intent.putExtra("needBack", true);
			((BaseBusinessActivity) activity).startActivity(intent);
		}
	}
}
