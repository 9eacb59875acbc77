/*
 * Handles the confirm dialog for a network whose authCode is "0". Confirm sends the prepared
 * AreaInfo through setWifiInfoUIAction with a WifiConnectCallback. Cancel closes the page's
 * confirmDialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class WifiConnectListener implements ExitListener {
    WifiConnectListener(WifiConfigPage wifiConfigPage, AreaInfo areaInfo)
    {
        owner = wifiConfigPage;
        areaInfo2 = areaInfo;
    }

    @Override
    public final void onConfirm(View view)
    {
        // The password path fills areaName with the typed input, but here it is set empty. The
        // dialog stays open until code 52 arrives.
        areaInfo2.areaName = "";
        ((BaseBusinessActivity)owner.activity).setWifiInfoUIAction.sendAreaInfoRequest(areaInfo2, new WifiConnectCallback(this));
    }

    @Override
    public final void onCancel(View view)
    {
        owner.confirmDialog.cancel();
    }

    final WifiConfigPage owner;
    final AreaInfo areaInfo2;
}
