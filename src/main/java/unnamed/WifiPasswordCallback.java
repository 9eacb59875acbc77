/*
 * Callback for the join request sent from the password dialog. It shows the loading indicator when
 * the request starts and hides it on error, progress or result. For a PhoneInfo result it posts
 * code 51 with the status under "key", so WifiConfigPage closes the password dialog and either
 * goes back or shows a failure toast.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class WifiPasswordCallback implements TaskCallback {
    WifiPasswordCallback(WifiPasswordListener wifiPasswordListener)
    {
        owner = wifiPasswordListener;
    }

    @Override
    public final void onStart2()
    {
    	ToastUtil.showLoading(owner.owner.activity, true);
    }

    @Override
    public final void onError(int errcode, String errmsg)
    {
    	// Errors only hide the indicator. Nothing is posted, so the password dialog stays open for
    	// another try.
    	ToastUtil.showLoading(owner.owner.activity, false);
    }

    @Override
    public final void onResult(Object obj)
    {
    	ToastUtil.showLoading(owner.owner.activity, false);
        // A null or non-PhoneInfo result posts nothing, so the dialog is left open.
        if(obj == null || !(obj instanceof PhoneInfo))
        {
            return;
        } else
        {
            int i = ((PhoneInfo)obj).status;
            Message message = Message.obtain();
            message.what = 51;
            Bundle bundle = new Bundle();
            bundle.putInt("key", i);
            message.setData(bundle);
            ((BaseBusinessActivity)owner.owner.activity).updateUIHandler.sendMessage(message);
            return;
        }
    }

    @Override
    public final void onProgress(Object obj, int i)
    {
    	ToastUtil.showLoading(owner.owner.activity, false);
    }

    final WifiPasswordListener owner;
}
