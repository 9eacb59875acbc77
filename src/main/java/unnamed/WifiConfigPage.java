/*
 * Lists the Wi-Fi networks known to a device, lets the user join one, and returns to the monitor
 * playback screen. setWifiInfo must supply the device before enter. enter trims the device id to
 * 18 characters and requests the list with this page as the callback. onResult stores the items
 * and posts code 45, and onMessage fills the adapter on the UI thread. Tapping a network opens a
 * confirm dialog or a password dialog, whose listeners send the join request; their callbacks
 * report back with codes 52 and 51. The title-bar back and the first hardware back after
 * createView both open MonitorMediaPlayActivity with the device info.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class WifiConfigPage extends BasePage
    implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener, TaskCallback
{

    public WifiConfigPage(BaseBusinessActivity baseactivity)
    {
        super(baseactivity);
        // Left false until createView sets it, so a page whose view was never built does not
        // redirect its back press.
        pendingMonitorBack = false;
    }

    @Override
    public final int enter(PageEvent pageevent)
    {
    	super.enter(pageevent);
        Logger.log("wifi_config", (new StringBuilder("手机的设备ID为：")).append(deviceId).toString());
        // deviceId needs at least 18 characters or substring throws. A 20-character id keeps its
        // first 18. Trimming again on a later entry is harmless, because the id is then exactly 18
        // long.
        deviceId = deviceId.substring(0, 18);
        Logger.log("wifi_config", (new StringBuilder("手机的设备ID2222为：")).append(deviceId).toString());
        ((BaseBusinessActivity)activity).getWifiInfoUIAction.sendRequest(deviceId, this);
        return 0;
    }

    @Override
    public final View createView(Activity activity1, int i)
    {
        super.createView(activity1, i);
        rootView = LayoutInflater.from(activity).inflate(R.layout.wireless_page, null);
        adapter = new WifiListAdapter(activity);
        // Arms the one-shot back redirect that handleBack uses.
        pendingMonitorBack = true;
        initTitleBar();
        return rootView;
    }

    @Override
    public final void onStart2()
    {
        // Shows the loading indicator. onResult, onError and onProgress each hide it again.
        ToastUtil.showLoading(activity, true);
    }

    @Override
    public final void onMessage(int what, Bundle bundle)
    {
    	super.onMessage(what, bundle);
    	switch(what)
    	{
	    	case 51:
		        // key carries the PhoneInfo status posted by WifiPasswordCallback. 0 closes the
		        // dialog and goes back. Any other value closes it and shows a failure toast.
		        if(bundle.getInt("key") == 0)
		        {
		            passwordDialog.cancel();
		            ((BaseBusinessActivity)activity).onBackPressed();
		        } else
		        {
		            passwordDialog.cancel();
		            ToastUtil.show(activity, R.string.wifi_set_fail);
		        }
		        break;
		        
	    	case 52:
		        // Same handling for the confirm-dialog path, with the status posted by
		        // WifiConnectCallback.
		        if(bundle.getInt("key") == 0)
		        {
		            confirmDialog.cancel();
		            ((BaseBusinessActivity)activity).onBackPressed();
		        } else
		        {
		            confirmDialog.cancel();
		            ToastUtil.show(activity, R.string.wifi_set_fail);
		        }
		        break;
		        
	    	case 53:
		    	ToastUtil.show(activity, R.string.get_wifi_fail);
		    	break;
		    	
		    case 36:
		    	// When "progress" is true, the dialog is created once and shown. When false, it is
		    	// dismissed and dropped, so the next show builds a new one.
		    	if(bundle.getBoolean("progress"))
		    	{
		    		if(progressDialog == null)
			            progressDialog = CustomProgressDialog.newInstance(context);
			        progressDialog.show();
		         } else
		         {
		        	 if(progressDialog != null)
		        	 {
		        		 progressDialog.dismiss();
		        		 progressDialog = null;
		        	 }
		         }
	    	    break;
	    	    
	    	case 45:
	    		// Only status 0 changes the screen. If no response has carried items yet, wifiList
	    		// is still null and the no-network toast appears. An empty list gives the other
	    		// toast. A non-zero status does nothing.
	    		if(bundle.getInt("key") == 0)
	    		{
	    			if(wifiList == null)
	    				ToastUtil.show(activity, R.string.no_used_net);
	    			else if(wifiList.size() == 0)
	    				ToastUtil.show(activity, R.string.no_used_net_con);
	    			else
	    			{
	    				adapter.setItems(wifiList);
		    			adapter.notifyDataSetChanged();
	    			}
	    		}
    	}
    }

    @Override
    public final void onError(int errcode, String errmsg)
    {
    	ToastUtil.showLoading(activity, false);
        Message msg = Message.obtain();
        // Posting code 53 moves the failure toast onto the UI thread through updateUIHandler.
        msg.what = 53;
        ((BaseBusinessActivity)activity).updateUIHandler.sendMessage(msg);
    }

    public final void setWifiInfo(DeviceInfo wifiinfo)
    {
        wifiInfo = wifiinfo;
        // The device id is the info's mpId, stored untrimmed. enter trims it.
        deviceId = wifiinfo.mpId;
    }

    @Override
    public final void onResult(Object obj)
    {
    	ToastUtil.showLoading(activity, false);
        // A null or non-DeviceList result only hides the indicator, and no message is posted.
        if(obj == null || !(obj instanceof DeviceList))
        {
            return;
        } else
        {
            DeviceList list = (DeviceList)obj;
            // A response without items keeps the previous wifiList but still posts its status.
            if(list.items != null)
                wifiList = list.items;
            int i = list.status;
            String s = list.message;
            Message message = Message.obtain();
            message.what = 45;
            Bundle bundle = new Bundle();
            bundle.putString("message", s);
            bundle.putInt("key", i);
            message.setData(bundle);
            ((BaseBusinessActivity)activity).updateUIHandler.sendMessage(message);
            return;
        }
    }

    @Override
    public final void onProgress(Object obj, int i)
    {
    	ToastUtil.showLoading(activity, false);
    }

    @Override
    public final View createViewFor(Object obj, int i)
    {
        return createView((Activity) obj, i);
    }
    

    @Override
    protected final void initTitleBar()
    {
        super.initTitleBar();
        titleText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("wifi_configration", "string")));
        listView = (ListView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("wirless_page_list", "id"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        rightText.setVisibility(View.GONE);
        leftText.setOnClickListener(this);
    }

    @Override
    public final boolean handleBack()
    {
        boolean flag;
        // The first back after createView opens the monitor screen and reports the event as
        // handled. The flag is cleared, so the next back falls through to the base handling.
        if(pendingMonitorBack)
        {
            pendingMonitorBack = false;
            Intent intent = new Intent();
            intent.setClass(activity, com.obdenix.android.surfingeyes.MonitorMediaPlayActivity.class);
            com.obdenix.android.surfingeyes.MonitorMediaPlayActivity.setbActivity((BaseBusinessActivity)activity);
            intent.putExtra("monitor_media_play", wifiInfo);
            intent.putExtra("needBack", true);
            Logger.log("monitor_back", "send handleBack()");
            ((BaseBusinessActivity)activity).startActivity(intent);
            flag = true;
        } else
        {
            flag = super.handleBack();
        }
        return flag;
    }

    @Override
    public final void onClick(View view)
    {
        if(view == leftText)
        {
            // The title-bar back always opens the monitor screen. It also disarms the one-shot
            // flag, so a later hardware back goes to the base handling.
            pendingMonitorBack = false;
            Intent intent = new Intent();
            intent.setClass(activity, com.obdenix.android.surfingeyes.MonitorMediaPlayActivity.class);
            com.obdenix.android.surfingeyes.MonitorMediaPlayActivity.setbActivity((BaseBusinessActivity)activity);
            intent.putExtra("monitor_media_play", wifiInfo);
            intent.putExtra("needBack", true);
            ((BaseBusinessActivity)activity).startActivity(intent);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The tapped position indexes wifiList directly, so the adapter must show that same list
        // in the same order.
        selectedNet = (CustomAccount)wifiList.get(i);
        AreaInfo areainfo = new AreaInfo();
        // The AreaInfo carries the device id, the network's authCode and its password. The dialog
        // listeners fill areaName before sending.
        areainfo.areaId = deviceId;
        areainfo.parentId = selectedNet.authCode;
        areainfo.areaCode = selectedNet.password;
        // areaId "1" only shows a toast. Otherwise authCode "0" leads to the confirm dialog and
        // any other value to the password dialog.
        if(selectedNet.areaId.equals("1"))
        {
            ToastUtil.show(activity, R.string.net_connect);
        } else
        {
            if(selectedNet.authCode.equals("0"))
            {
                confirmDialog = new ExitDialog(activity, ((BaseBusinessActivity)activity).getString(R.string.whther_in_wifi), R.style.no_title_dialog);
                confirmDialog.setListener(new WifiConnectListener(this, areainfo));
                confirmDialog.show();
                android.view.WindowManager.LayoutParams layoutparams = confirmDialog.getWindow().getAttributes();
                // The dialog width is 90% of the screen width, set after show.
                layoutparams.width = (int)(ScreenUtil.screenWidth * 0.90000000000000002D);
                confirmDialog.getWindow().setAttributes(layoutparams);
                return;
            }
            passwordDialog = new WifiMessageDialog(activity, R.style.no_title_dialog);
            passwordDialog.show();
            // The title is set after show, using the selected network's password field.
            passwordDialog.setTitle(selectedNet.password);
            passwordDialog.setListener(new WifiPasswordListener(this, areainfo));
            android.view.WindowManager.LayoutParams layoutparams1 = passwordDialog.getWindow().getAttributes();
            layoutparams1.width = (int)(ScreenUtil.screenWidth * 0.90000000000000002D);
            passwordDialog.getWindow().setAttributes(layoutparams1);
        }
    }

    WifiListAdapter adapter;
    ListView listView;
    /**
     * Read by WifiPasswordListener for the typed text. Closed when code 51 arrives.
     */
    WifiMessageDialog passwordDialog;
    /**
     * Closed by WifiConnectListener.onCancel or when code 52 arrives.
     */
    ExitDialog confirmDialog;
    private DeviceInfo wifiInfo;
    private String deviceId;
    CustomAccount selectedNet;
    ArrayList wifiList;
    CustomProgressDialog progressDialog;
    private boolean pendingMonitorBack;
}
