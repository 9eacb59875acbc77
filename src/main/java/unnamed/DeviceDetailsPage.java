/*
 * Shows a device's overview page: a snapshot or status image with a play button, a grid of feature
 * items, and a right title action that opens the device removal page. The constructor resolves
 * themed icons and labels. createView turns these into IconItem entries tagged with type codes and
 * passes them to the grid adapter, and onItemClick switches on an item's code to open the matching
 * page. enter adjusts the title, images and item icons to the device's ownership and online state.
 * Most features need user type "0" and owner flag "0", and several also need the device online.
 */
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

public final class DeviceDetailsPage extends BasePage
	implements View.OnClickListener, android.widget.AdapterView.OnItemClickListener
{

	/**
	 * IconItem entries in grid order: details, arm/disarm, wifi, query and SD manager, at indexes
	 * 0 to 4.
	 */
	ArrayList items;
	GridView itemGrid;
	ImageView backButton;
	ImageView playButton;
	DeviceInfo deviceInfo;
	DeviceDetailAdapter gridAdapter;
	private int iconIds[];
	private int labelIds[];
	/**
	 * Type codes matched by onItemClick. The three arrays are read with the same index, so they
	 * must keep the same length and order.
	 */
	private int itemTypes[] = {
		1, 2, 4, 5, 7
	};

	private DeviceDetailsPage(BaseBusinessActivity basebusinessactivity)
	{
		super(basebusinessactivity);
		// Ids are resolved through the activity's theme, so the current theme's resources are
		// used.
		iconIds = (new int[] {
		    ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_details", "drawable"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_alarm", "drawable"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_wifi", "drawable"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_alarm_query", "drawable"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_sd_manager", "drawable")
	});
		labelIds = (new int[] {
		    ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail", "string"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_arm_and_disarm", "string"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_wifi", "string"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_query", "string"), ((BaseBusinessActivity)activity).changeTheme.getResourceId("device_sd_manager", "string")
	});
	}

	private void setDeviceInfo(DeviceInfo deviceinfo)
	{
		deviceInfo = deviceinfo;
	}

	@Override
	public final int enter(PageEvent pageevent)
	{
		super.enter(pageevent);
		// When AppState.flagJ is set the page asks the activity to go back, but the rest of this
		// method still runs.
		if(AppState.flagJ)
		{
			((BaseBusinessActivity)activity).onBackPressed();
		}
		titleText.setText(((BaseBusinessActivity)activity).modifyDeviceName);
		// Owner flag "1" hides the right title action, which initTitleBar had made visible.
		if(deviceInfo.ownerFlag.equals("1"))
		rightText.setVisibility(View.GONE);
		// The snapshot path is the configured shot directory followed by the device id; a null
		// bitmap falls back to the themed online image.
		Bitmap bitmap = ToastUtil.decodeBitmap((new StringBuilder()).append(AppSettings.getInstance(activity).getShotFilePath()).append(deviceInfo.mpId).toString());
		// Offline devices hide the play button and switch items 1, 2 and 4 (arm/disarm, wifi, SD
		// manager) to their themed "_off" icons.
		if(deviceInfo.onlineFlag)
		{
			playButton.setVisibility(View.VISIBLE);
			if(bitmap != null)
			{
				backButton.setImageBitmap(bitmap);
			} else
			{
				backButton.setImageDrawable(((BaseBusinessActivity)activity).changeTheme.getDrawable(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_online", "drawable")));
			}
		} else
		{
			((IconItem)items.get(1)).icon = ((BaseBusinessActivity)activity).changeTheme.getDrawable(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_alarm_off", "drawable"));
			((IconItem)items.get(2)).icon = ((BaseBusinessActivity)activity).changeTheme.getDrawable(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_wifi_off", "drawable"));
			((IconItem)items.get(4)).icon = ((BaseBusinessActivity)activity).changeTheme.getDrawable(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_sd_manager_off", "drawable"));
			backButton.setImageDrawable(((BaseBusinessActivity)activity).changeTheme.getDrawable(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_offline", "drawable")));
			playButton.setVisibility(View.GONE);
		}
		return 0;
	}

	@Override
	public final View createView(Activity activity, int i)
	{
		super.createView(activity, i);
		// The item list is built anew on each call from the ids resolved in the constructor.
		items = new ArrayList();
		for(int i1 = 0; i1 < labelIds.length; i1++)
		{
			IconItem iconitem = new IconItem();
			iconitem.label = ((BaseBusinessActivity)activity).changeTheme.getString(labelIds[i1]);
			iconitem.icon = ((BaseBusinessActivity)activity).changeTheme.getDrawable(iconIds[i1]);
			iconitem.resId = itemTypes[i1];
			items.add(iconitem);
		}

		// The adapter must exist before initTitleBar, which attaches it to the grid; deviceInfo
		// must already be set, because the adapter receives it here and enter reads it.
		gridAdapter = new DeviceDetailAdapter(activity, items);
		gridAdapter.setDevice(deviceInfo);
		rootView = ((BaseBusinessActivity)activity).changeTheme.inflateLayout(activity, "device_details_page");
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
				// "key" 0 means the deletion succeeded: the device list is flagged for refresh and
				// the page closes. Any other value shows the failure toast.
				int msg = bundle.getInt("key");
				if(msg == 0)
				{
					ToastUtil.show(activity, R.string.del_dev_succ);
					AppSettings.getInstance(activity).setNeedRefreshDevice(true);
					((BaseBusinessActivity)activity).onBackPressed();
				} else
				{
					ToastUtil.show(activity, R.string.del_dev_fail);
				}
				break;
		}
	}

	@Override
	public final View createViewFor(Object obj, int i)
	{
		return createView((Activity)obj, i);
	}

	@Override
	protected final void initTitleBar()
	{
		super.initTitleBar();
		// Visible by default; enter hides it again for owner flag "1".
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(R.string.zhuxiao);
		backButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_back_img", "id"));
		playButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_play_img", "id"));
		itemGrid = (GridView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_detail_item_gv", "id"));
		itemGrid.setAdapter(gridAdapter);
		itemGrid.setOnItemClickListener(this);
		rightText.setOnClickListener(this);
		playButton.setOnClickListener(this);
		leftText.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view)
	{
		if(view == playButton)
		{
			// The monitor opens only when a network is available; otherwise the themed no-network
			// string id is shown.
			boolean flag = NetworkUtil.isNetworkAvailable(activity);
			if(flag)
			{
				Intent intent = new Intent();
				intent.setClass(activity, MonitorMediaPlayActivity.class);
				intent.putExtra("monitor_media_play", deviceInfo);
				MonitorMediaPlayActivity.setbActivity((BaseBusinessActivity)activity);
				((BaseBusinessActivity)activity).startActivity(intent);
			} else
			{
				ToastUtil.show(activity, ((BaseBusinessActivity)activity).changeTheme.getResourceId("comm_not_net", "string"));
			}
		} else
		if(view == leftText)
		{
			((BaseBusinessActivity)activity).onBackPressed();
		} else
		if(view == rightText)
		{
			// Only user type "0" may open the removal page; other users get the no-permission
			// toast.
			if(AppSettings.getInstance(activity).getUserType().equals("0"))
			{
				DeleteDeviceIntroPage adddeviceintropage2 = new DeleteDeviceIntroPage((BaseBusinessActivity)activity, deviceInfo);
				((BaseBusinessActivity)activity).changePage(adddeviceintropage2, 0);
			} else
			{
				ToastUtil.show(activity, R.string.no_per);
			}
		}
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// The item's resId holds its type code from itemTypes, not a resource id.
		int j = gridAdapter.getItemAt(i).resId;
		switch(j)
		{
			case 1:
				((BaseBusinessActivity)activity).modifyDeviceName = deviceInfo.mpName;
				Logger.debug("hss", (new StringBuilder("设备名称：")).append(((BaseBusinessActivity)activity).modifyDeviceName).toString());
				DeviceDetailWatchPage devicedetailwatchpage = new DeviceDetailWatchPage((BaseBusinessActivity)activity);
				devicedetailwatchpage.setDeviceInfo(deviceInfo);
				((BaseBusinessActivity)activity).changePage(devicedetailwatchpage, 0);
				break;

			case 2:
				// Needs user type "0" and owner flag "0"; when allowed but the device is offline,
				// the click does nothing and shows no toast.
				if(AppSettings.getInstance(activity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.onlineFlag)
					{
						DeviceEditPage deviceeditpage = new DeviceEditPage((BaseBusinessActivity)activity);
						deviceeditpage.setDevice(deviceInfo);
						AppSettings.getInstance(activity).setFirstEnterArmDisarm(true);
						((BaseBusinessActivity)activity).changePage(deviceeditpage, 0);
					}
				} else
				{
					ToastUtil.show(activity, R.string.no_per);
				}
				break;

			case 3:
				ToastUtil.show(activity, "\u6B64\u529F\u80FD\u6682\u672A\u5F00\u653E");
				break;

			case 4:
				// Same permission and online rules as the arm/disarm item.
				if(AppSettings.getInstance(activity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.onlineFlag)
					{
						WifiConfigPage wificonfigpage = new WifiConfigPage((BaseBusinessActivity)activity);
						wificonfigpage.setWifiInfo(deviceInfo);
						((BaseBusinessActivity)activity).changePage(wificonfigpage, 0);
					}
				} else
				{
					ToastUtil.show(activity, R.string.no_per);
				}
				break;

			case 5:
				// Alarm query has no permission or online check.
				AlarmQueryPage alarmquerypage = new AlarmQueryPage((BaseBusinessActivity)activity);
				alarmquerypage.setMonitorInfo(deviceInfo);
				((BaseBusinessActivity)activity).changePage(alarmquerypage, 0);
				break;

			case 7:
				// Same permission and online rules as the arm/disarm item.
				if(AppSettings.getInstance(activity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.onlineFlag)
					{
						SdCardManagePage sdcardmanagepage = new SdCardManagePage((BaseBusinessActivity)activity);
						sdcardmanagepage.sdCardDevice = deviceInfo;
						((BaseBusinessActivity)activity).changePage(sdcardmanagepage, 0);
					}
				} else
				{
					ToastUtil.show(activity, R.string.no_per);
				}
				break;

			case 6:
				if(AppSettings.getInstance(activity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					BillingPresenter billingpresenter = new BillingPresenter((BaseBusinessActivity)activity);
					// A stored billing state other than "-1" is used; "-1" makes the page use the
					// device's own billingStat.
					if(!AppSettings.getInstance(activity).getBillingStat().equals("-1"))
					{
						billingpresenter.setInfo(AppSettings.getInstance(activity).getBillingStat(), deviceInfo.mpId, deviceInfo.ownerFlag);
					} else
					{
						billingpresenter.setInfo(deviceInfo.billingStat, deviceInfo.mpId, deviceInfo.ownerFlag);
					}
					((BaseBusinessActivity)activity).changePage(billingpresenter, 0);
				} else
				{
					ToastUtil.show(activity, R.string.no_per);
				}
				break;
			case 8:
				if(AppSettings.getInstance(activity).getUserType().equals("0") && deviceInfo.ownerFlag.equals("0"))
				{
					if(deviceInfo.onlineFlag)
					{
						DeviceQualityChoosePage devicequalitychoosepage = new DeviceQualityChoosePage((BaseBusinessActivity)activity);
						devicequalitychoosepage.device = deviceInfo;
						devicequalitychoosepage.saving = true;
						((BaseBusinessActivity)activity).changePage(devicequalitychoosepage, 0);
					}
				} else
				{
					ToastUtil.show(activity, R.string.no_per);
				}
				break;
		}
	}
}
