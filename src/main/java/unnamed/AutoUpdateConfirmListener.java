/*
 * Click handler that forwards a confirm-button click, with the clicked view, to the listener set
 * on its AutoUpdateDialog.
 */
package unnamed;

import android.view.View;

final class AutoUpdateConfirmListener implements View.OnClickListener {
    final AutoUpdateDialog dialog;

    AutoUpdateConfirmListener(final AutoUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.listener.onConfirm(v);
    }
}
