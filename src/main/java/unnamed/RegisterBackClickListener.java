/*
 * Forwards a click on the registration dialog's ok text to its OnDialogClickListener, passing the
 * clicked view.
 */
package unnamed;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {
    final RegisterBackDialog dialog;

    RegisterBackClickListener(final RegisterBackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.listener.onClick(v);
    }
}
