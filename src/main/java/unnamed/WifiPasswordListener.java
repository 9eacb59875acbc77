/*
 * Handles the password dialog. Confirm copies the typed text into the AreaInfo and, if it is not
 * empty, sends the join request with a WifiPasswordCallback. Cancel closes the page's
 * passwordDialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

final class WifiPasswordListener implements WifiDialogCallback {
    WifiPasswordListener(WifiConfigPage wifiConfigPage, AreaInfo areaInfo)
    {
        owner = wifiConfigPage;
        areaInfo2 = areaInfo;
    }

    @Override
    public final void onConfirm(View view)
    {
        // areaName takes the typed text even before the empty check. Empty input shows a toast and
        // sends nothing, leaving the dialog open for another try.
        areaInfo2.areaName = owner.passwordDialog.getInputText();
        if(StringUtil.isEmpty(owner.passwordDialog.getInputText()))
            ToastUtil.show(owner.activity, R.string.enter_pass);
        else
            ((BaseBusinessActivity)owner.activity).setWifiInfoUIAction.sendAreaInfoRequest(areaInfo2, new WifiPasswordCallback(this));
    }

    @Override
    public final void onCancel(View view)
    {
        owner.passwordDialog.cancel();
    }

    final WifiConfigPage owner;
    final AreaInfo areaInfo2;
}
