/*
 * Click handler that forwards a cancel-button click, with the clicked view, to the listener set on
 * its AutoUpdateDialog.
 */
package unnamed;

import android.view.View;

final class AutoUpdateCancelListener implements View.OnClickListener {
    final AutoUpdateDialog dialog;

    AutoUpdateCancelListener(final AutoUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.listener.onCancel(v);
    }
}
