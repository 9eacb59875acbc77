/*
 * Both buttons of the ExitDialog from BillingPresenter.showAlert just cancel that dialog, so the
 * alert only informs and starts no further work.
 */
package unnamed;

import android.view.View;

final class DialogDismissListener implements ExitListener {

    final BillingPresenter owner;
    final ExitDialog dialog;


    DialogDismissListener(BillingPresenter presenter, ExitDialog dialog) {
        this.owner = presenter;
        this.dialog = dialog;
    }



    @Override
    public final void onConfirm(View v) {
        dialog.cancel();
    }


    @Override
    public final void onCancel(View v) {
        dialog.cancel();
    }
}
