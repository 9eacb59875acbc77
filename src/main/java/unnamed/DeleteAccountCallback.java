/*
 * Receives the result of the billing account delete request started by
 * DeleteAccountDialogListener. It reaches the activity through parent.page and shows or hides the
 * loading indicator. A ScoredLabel result is posted as message 69, with score under "key" and
 * label under "message". AccountManagerPage handles that message by going back on key 0, or else
 * only showing the message.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class DeleteAccountCallback implements TaskCallback
{
    final DeleteAccountDialogListener parent;
    
    DeleteAccountCallback(final DeleteAccountDialogListener parent) {
        super();
        this.parent = parent;
    }
    
    @Override
    public final void onStart2() {
        ToastUtil.showLoading(this.parent.page.activity, true);
    }
    
    @Override
    public final void onError(final int n, final String s) {
        ToastUtil.showLoading(this.parent.page.activity, false);
    }
    
    @Override
    public final void onResult(final Object o) {
        ToastUtil.showLoading(this.parent.page.activity, false);
        // Null or any other result type only hides the indicator.
        if (o != null && o instanceof ScoredLabel) {
            final ScoredLabel scoredLabel = (ScoredLabel)o;
            final Message obtain = Message.obtain();
            obtain.what = 69;
            final Bundle obj = new Bundle();
            obj.putInt("key", scoredLabel.score);
            obj.putString("message", scoredLabel.label);
            obtain.setData(obj);
            ((BaseBusinessActivity)this.parent.page.activity).updateUIHandler.sendMessage(obtain);
        }
    }
    
    @Override
    public final void onProgress(final Object o, final int n) {
        ToastUtil.showLoading(this.parent.page.activity, false);
    }
}
