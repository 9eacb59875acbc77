/*
 * Relays the billing-account lookup started by BillingPresenter.onClick back to that page. A
 * non-null ArticleRecord result is repacked into a Bundle and posted with what = 66 to the
 * activity's updateUIHandler, while errors only switch off the loading indicator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class BillingAccountListener implements TaskCallback {

    final BillingPresenter owner;


    BillingAccountListener(BillingPresenter parent) {
        this.owner = parent;
    }


    @Override
    public final void onStart2() {
    }


    @Override
    public final void onError(int what, String msg) {
        ToastUtil.showLoading(owner.activity, false);
    }

    @Override
    public final void onResult(Object req) {
        if (req != null && req instanceof ArticleRecord) {
            ArticleRecord info = (ArticleRecord) req;
            Message message = Message.obtain();
            Bundle data = new Bundle();
            // The title travels as "account" and the author as "accountstat"; these are the keys
            // the 66 case of BillingPresenter.onMessage reads, so a rename on one side needs the
            // other.
            data.putString("account", info.title);
            data.putString("accountstat", info.author);
            message.what = 66;
            message.setData(data);
            ( (BaseBusinessActivity) owner.activity).updateUIHandler
                    .sendMessage(message);
        }
    }

    @Override
    public final void onProgress(Object obj, int progress) {
    }
}
