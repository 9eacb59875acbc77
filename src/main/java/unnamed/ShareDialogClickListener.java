/*
 * Click listener that hands every click on a ShareDialog item, with the clicked view, to the
 * dialog's listener.
 */
package unnamed;

import android.view.View;

final class ShareDialogClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    ShareDialogClickListener(ShareDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        dialog.listener.onClick(v);
    }

}
