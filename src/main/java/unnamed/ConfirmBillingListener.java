/*
 * Handles the subscribe dialog opened by BillingPresenter. Confirm shows the page's progress
 * dialog, sends a session request with sessionId "1" and the point id as userName through
 * setMpBillingStatUIAction, and closes the dialog; BillingStatListener gets the reply. Cancel only
 * closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;

final class ConfirmBillingListener implements ExitListener {

    final BillingPresenter owner;
    final ExitDialog dialog;


    ConfirmBillingListener(BillingPresenter presenter, ExitDialog dialog) {
        this.owner = presenter;
        this.dialog = dialog;
    }


    @Override
    public final void onConfirm(View v) {
        // Reuses the page's spinner field, so the 71 case of BillingPresenter.onMessage can
        // dismiss it.
        if (owner.progressDialog == null) {
            owner.progressDialog = CustomProgressDialog
                    .newInstance(owner.context);
        }
        owner.progressDialog.show();
        SessionInfo info = new SessionInfo();
        info.sessionId = "1";
        info.userName = owner.mpId;
        ( (BaseBusinessActivity) owner.activity).setMpBillingStatUIAction
                .sendSessionInfoRequest(info, new BillingStatListener(this));
        dialog.cancel();
    }


    @Override
    public final void onCancel(View v) {
        dialog.cancel();
    }
}
