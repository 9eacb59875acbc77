/*
 * Forwards an ok-button click to the ExitDialog's listener as onConfirm, passing the clicked view.
 */
package unnamed;

import android.view.View;

final class ExitOkListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitOkListener(final ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.listener.onConfirm(v);
    }
}
