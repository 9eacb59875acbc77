/*
 * Handles the reply to the unsubscribe request sent by ConfirmUnsubscribeListener, and reaches the
 * page as owner.owner. A CardInfo with status 0 records billing state "2" and a device refresh in
 * AppSettings. It then posts code 71 with mpstat 2, so BillingPresenter shows its start button
 * again. Errors, starts and progress are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class UnsubscribeStatListener implements TaskCallback {

    final ConfirmUnsubscribeListener owner;

    UnsubscribeStatListener(ConfirmUnsubscribeListener listener) {
        this.owner = listener;
    }


    @Override
    public final void onStart2() {
    }


    @Override
    public final void onError(int errorCode, String msg) {
    }


    @Override
    public final void onResult(Object req) {
        if (req != null && req instanceof CardInfo) {
            CardInfo info = (CardInfo) req;
            // A nonzero status or a non-CardInfo result is dropped without posting any message.
            if (info.status == 0) {
                AppSettings.getInstance(owner.owner.activity)
                        .setBillingStat("2");
                AppSettings.getInstance(owner.owner.activity)
                        .setNeedRefreshDevice(true);
                Message message = Message.obtain();
                Bundle data = new Bundle();
                data.putInt("mpstat", 2);
                message.setData(data);
                message.what = 71;
                ( (BaseBusinessActivity) owner.owner.activity).updateUIHandler
                        .sendMessage(message);
            }
        }
    }

    @Override
    public final void onProgress(Object obj, int progress) {
    }
}
