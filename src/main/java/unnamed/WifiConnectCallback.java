/*
 * Callback for the join request sent from the confirm dialog. It shows the loading indicator when
 * the request starts and hides it on error, progress or result. For a PhoneInfo result it posts
 * code 52 with the status under "key", so WifiConfigPage closes the dialog and either goes back or
 * shows a failure toast. It reaches the page through the listener's owner field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class WifiConnectCallback implements TaskCallback {
    WifiConnectCallback( WifiConnectListener wifiConnectListener)
    {
        owner = wifiConnectListener;
    }

    @Override
    public final void onStart2()
    {
    	ToastUtil.showLoading(((WifiConnectListener)owner).owner.activity, true);
    	
    }

    @Override
    public final void onError(int errcode, String errmsg)
    {
    	// Errors only hide the indicator. Nothing is posted, so the confirm dialog stays open with
    	// no failure toast.
    	ToastUtil.showLoading(((WifiConfigPage)owner.owner).activity, false);
    }

    @Override
    public final void onResult(Object obj)
    {
    	ToastUtil.showLoading(owner.owner.activity, false);
        // A null or non-PhoneInfo result only hides the indicator. No message is posted, so the
        // dialog stays open.
        if(obj == null || !(obj instanceof PhoneInfo))
        {
            return;
        } else
        {
            int i = ((PhoneInfo)obj).status;
            Message message = Message.obtain();
            message.what = 52;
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

    final WifiConnectListener owner;
}
