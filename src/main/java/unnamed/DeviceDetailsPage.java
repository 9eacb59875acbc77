package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * Grid menu for one device: details, arm/disarm, Wi-Fi, alarm query and SD card, plus play and
 * deregister buttons.
 */
public final class DeviceDetailsPage extends BasePage
	implements View.OnClickListener, android.widget.AdapterView.OnItemClickListener
{

	ArrayList items;
	GridView itemGrid;
	ImageView backButton;
	ImageView playButton;
	DeviceInfo deviceInfo;
	DeviceDetailAdapter gridAdapter;
	private int iconIds[];
	private int labelIds[];
	/**
	 * Runs parallel to iconIds and labelIds: index i in all three describes one grid item. The
	 * value becomes the item's resId, which onItemClick switches on. Keep the three arrays the
	 * same length and order.
	 */
	private int itemTypes[] = {
		1, 2, 4, 5, 7
	};

	private DeviceDetailsPage(BaseBusinessActivity basebusinessactivity)
	{
		super(basebusinessactivity);
		// Resource ids are resolved here, so changeTheme must be ready when the page is
		// constructed.
		iconIds = (new int[] {
		    ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_details", "drawable"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_alarm", "drawable"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_wifi", "drawable"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_alarm_query", "drawable"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_sd_manager", "drawable")
	});
		labelIds = (new int[] {
		    ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail", "string"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_arm_and_disarm", "string"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_wifi", "string"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_query", "string"), ((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_sd_manager", "string")
	});
	}

	private void setDeviceInfo(DeviceInfo deviceinfo)
	{
		deviceInfo = deviceinfo;
	}

	@Override
	public final int initData(PageEvent pageevent)
	{
		super.initData(pageevent);
		// The back press is triggered first, but the rest of this method still runs.
		if(GlobalState.leaveDeviceDetail)
		{
			((BaseBusinessActivity)baseActivity).onBackPressed();
		}
		titleCenterText.setText(((BaseBusinessActivity)baseActivity).modifyDeviceName);
		if(deviceInfo.ownerFlag.equals("1"));
		titleRightText.setVisibility(View.GONE);
		// The snapshot path is the shot file path with deviceId appended directly. No separator is
		// added.
		Bitmap bitmap = ToastUtil.loadBitmap((new StringBuilder()).append(AppPrefs.getInstance(baseActivity).getShotFilePath()).append(deviceInfo.deviceId).toString());
		// Offline, items 1, 2 and 4 (alarm, Wi-Fi, SD card in array order) get their "off" icons,
		// and the play button is hidden. Reordering the arrays means changing these indexes.
		if(deviceInfo.online)
		{
			playButton.setVisibility(View.VISIBLE);
			if(bitmap != null)
			{
				backButton.setImageBitmap(bitmap);
			} else
			{
				backButton.setImageDrawable(((BaseBusinessActivity)baseActivity).changeTheme.getDrawable(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_online", "drawable")));
			}
		} else
		{
			((IconItem)items.get(1)).icon = ((BaseBusinessActivity)baseActivity).changeTheme.getDrawable(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_alarm_off", "drawable"));
			((IconItem)items.get(2)).icon = ((BaseBusinessActivity)baseActivity).changeTheme.getDrawable(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_wifi_off", "drawable"));
			((IconItem)items.get(4)).icon = ((BaseBusinessActivity)baseActivity).changeTheme.getDrawable(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_sd_manager_off", "drawable"));
			backButton.setImageDrawable(((BaseBusinessActivity)baseActivity).changeTheme.getDrawable(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_offline", "drawable")));
			playButton.setVisibility(View.GONE);
		}
		return 0;
	}

	@Override
	public final View createView(Activity activity, int i)
	{
		super.createView(activity, i);
		// Items are rebuilt on every createView. The adapter must exist before initTitleBar, which
		// attaches it to the grid.
		items = new ArrayList();
		for(int i1 = 0; i1 < labelIds.length; i1++)
		{
			IconItem iconitem = new IconItem();
			iconitem.label = ((BaseBusinessActivity)baseActivity).changeTheme.getString(labelIds[i1]);
			iconitem.icon = ((BaseBusinessActivity)baseActivity).changeTheme.getDrawable(iconIds[i1]);
			iconitem.resId = itemTypes[i1];
			items.add(iconitem);
		}

		// deviceInfo must already be set, since the adapter receives it here.
		gridAdapter = new DeviceDetailAdapter(baseActivity, items);
		gridAdapter.setDevice(deviceInfo);
		rootView = ((BaseBusinessActivity)baseActivity).changeTheme.inflate(baseActivity, "device_details_page");
		initTitleBar();
		return rootView;
	}

	@Override
	public final void onMessage(int i, Bundle bundle)
	{
		switch(i)
		{
			// result of deleting the device
			case 70:
				// "key" 0 means the device was deleted: the list is flagged for refresh and the
				// page closes. Any other value shows the failure toast.
				int msg = bundle.getInt("key");
				if(msg == 0)
				{
					ToastUtil.showToast(baseActivity, R.string.del_dev_succ);
					AppPrefs.getInstance(baseActivity).setNeedRefreshDevice(true);
					((BaseBusinessActivity)baseActivity).onBackPressed();
				} else
				{
					ToastUtil.showToast(baseActivity, R.string.del_dev_fail);
				}
				break;
		}
	}

	@Override
	public final View createViewFromObject(Object obj, int i)
	{
		return createView((Activity)obj, i);
	}

	@Override
	protected final void initTitleBar()
	{
		super.initTitleBar();
		titleRightText.setVisibility(View.VISIBLE);
		titleRightText.setText(R.string.zhuxiao);
		backButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_back_img", "id"));
		playButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_play_img", "id"));
		itemGrid = (GridView)rootView.findViewById(((BaseBusinessActivity)baseActivity).changeTheme.getResId("device_detail_item_gv", "id"));
		itemGrid.setAdapter(gridAdapter);
		itemGrid.setOnItemClickListener(this);
		titleRightText.setOnClickListener(this);
		playButton.setOnClickListener(this);
		titleLeftText.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view)
	{
		if(view == playButton)
		{
			// The player only opens when a network is available.
			boolean flag = NetworkUtil.isNetworkAvailable(baseActivity);
			if(flag)
			{
				Intent intent = new Intent();
				intent.setClass(baseActivity, MonitorMediaPlayActivity.class);
				intent.putExtra("monitor_media_play", deviceInfo);
				((BaseBusinessActivity)baseActivity).startActivity(intent);
			} else
			{
				ToastUtil.showMessage(baseActivity, ((BaseBusinessActivity)baseActivity).changeTheme.getResId("comm_not_net", "string"));
			}
		} else
		if(view == titleLeftText)
		{
			((BaseBusinessActivity)baseActivity).onBackPressed();
		} else
		if(view == titleRightText)
		{
			// The deregister button only proceeds for user type "0".
			if(AppPrefs.getInstance(baseActivity).getUserType().equals("0"))
			{
				AddDeviceIntroPage2 adddeviceintropage2 = new AddDeviceIntroPage2((BaseBusinessActivity)baseActivity, deviceInfo);
				((BaseBusinessActivity)baseActivity).changePage(adddeviceintropage2, 0);
			} else
			{
				ToastUtil.showToast(baseActivity, R.string.no_per);
			}
		}
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// Branches on the item's type, not its position in the grid.
		int j = gridAdapter.getItemAt(i).resId;
		switch(j)
		{
			// modifyDeviceName must be set before the watch page is created, because its initData
			// reads it.
			case 1:
				((BaseBusinessActivity)baseActivity).modifyDeviceName = deviceInfo.mpName;
				Logger.debug("hss", (new StringBuilder("设备名称：")).append(((BaseBusinessActivity)baseActivity).modifyDeviceName).toString());
				DeviceDetailWatchPage devicedetailwatchpage = new DeviceDetailWatchPage((BaseBusinessActivity)baseActivity);
				devicedetailwatchpage.setDeviceInfo(deviceInfo);
				((BaseBusinessActivity)baseActivity).changePage(devicedetailwatchpage, 0);
				break;

			case 2:
				// User type "0" and ownerFlag "0" are both required. An offline device with
				// permission gets no feedback at all.
				if(AppPrefs.getInstance(baseActivity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.online)
					{
						DeviceEditPage deviceeditpage = new DeviceEditPage((BaseBusinessActivity)baseActivity);
						deviceeditpage.setDeviceInfo(deviceInfo);
						// Set before changing page, so the arm/disarm page sees the flag on entry.
						AppPrefs.getInstance(baseActivity).setFirstEnterArmDisarm(true);
						((BaseBusinessActivity)baseActivity).changePage(deviceeditpage, 0);
					}
				} else
				{
					ToastUtil.showToast(baseActivity, R.string.no_per);
				}
				break;

			case 3:
				ToastUtil.showToast(baseActivity, "\u6B64\u529F\u80FD\u6682\u672A\u5F00\u653E");
				break;

			case 4:
				if(AppPrefs.getInstance(baseActivity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.online)
					{
						WifiConfigPage wificonfigpage = new WifiConfigPage((BaseBusinessActivity)baseActivity);
						wificonfigpage.setWifiInfo(deviceInfo);
						((BaseBusinessActivity)baseActivity).changePage(wificonfigpage, 0);
					}
				} else
				{
					ToastUtil.showToast(baseActivity, R.string.no_per);
				}
				break;

			case 5:
				// Alarm query has no permission or online check.
				AlarmQueryPage alarmquerypage = new AlarmQueryPage((BaseBusinessActivity)baseActivity);
				alarmquerypage.setMonitorInfo(deviceInfo);
				((BaseBusinessActivity)baseActivity).changePage(alarmquerypage, 0);
				break;

			case 7:
				if(AppPrefs.getInstance(baseActivity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.online)
					{
						SdCardManagePage sdcardmanagepage = new SdCardManagePage((BaseBusinessActivity)baseActivity);
						sdcardmanagepage.sdCardDevice = deviceInfo;
						((BaseBusinessActivity)baseActivity).changePage(sdcardmanagepage, 0);
					}
				} else
				{
					ToastUtil.showToast(baseActivity, R.string.no_per);
				}
				break;

			case 6:
				if(AppPrefs.getInstance(baseActivity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					BillingPresenter billingpresenter = new BillingPresenter((BaseBusinessActivity)baseActivity);
					// "-1" means no stored billing status, in which case bindId is passed instead.
					if(!AppPrefs.getInstance(baseActivity).getBillingStat().equals("-1"))
					{
						billingpresenter.setInfo(AppPrefs.getInstance(baseActivity).getBillingStat(), deviceInfo.deviceId, deviceInfo.ownerFlag);
					} else
					{
						billingpresenter.setInfo(deviceInfo.bindId, deviceInfo.deviceId, deviceInfo.ownerFlag);
					}
					((BaseBusinessActivity)baseActivity).changePage(billingpresenter, 0);
				} else
				{
					ToastUtil.showToast(baseActivity, R.string.no_per);
				}
				break;
			case 8:
				if(AppPrefs.getInstance(baseActivity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.online)
					{
						DeviceQualityChoosePage devicequalitychoosepage = new DeviceQualityChoosePage((BaseBusinessActivity)baseActivity);
						devicequalitychoosepage.device = deviceInfo;
						devicequalitychoosepage.saving = true;
						((BaseBusinessActivity)baseActivity).changePage(devicequalitychoosepage, 0);
					}
				} else
				{
					ToastUtil.showToast(baseActivity, R.string.no_per);
				}
				break;
		}
	}
}
