/*
 * Handles the negative button of the login page's network error dialog by cancelling the dialog
 * that was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final LoginPage owner;

    CancelClickListener(LoginPage paramLoginPage) {
        owner = paramLoginPage;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
