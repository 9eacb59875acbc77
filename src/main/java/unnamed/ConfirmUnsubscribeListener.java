/*
 * Handles the unsubscribe dialog opened by BillingPresenter. Confirm sends a session request with
 * sessionId "2" and the point id through setMpBillingStatUIAction, with UnsubscribeStatListener
 * for the reply, then closes the dialog. Cancel only closes it.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class ConfirmUnsubscribeListener implements ExitListener {

    final BillingPresenter owner;
    final ExitDialog dialog;


    ConfirmUnsubscribeListener(BillingPresenter presenter,
            ExitDialog dialog) {
        this.owner = presenter;
        this.dialog = dialog;
    }


    @Override
    public final void onConfirm(View v) {
        SessionInfo info = new SessionInfo();
        info.sessionId = "2";
        info.userName = owner.mpId;
        ( (BaseBusinessActivity) owner.activity).setMpBillingStatUIAction
                .sendSessionInfoRequest(info, new UnsubscribeStatListener(this));
        dialog.cancel();
    }

    @Override
    public final void onCancel(View v) {
        dialog.cancel();
    }
}
