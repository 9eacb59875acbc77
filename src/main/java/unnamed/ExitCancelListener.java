/*
 * Forwards a cancel-button click to the ExitListener held by its ExitDialog, passing the clicked
 * view.
 */
package unnamed;

import android.view.View;

final class ExitCancelListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitCancelListener(final ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.listener.onCancel(v);
    }
}
