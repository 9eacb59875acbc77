/*
 * Passes a click on WifiMessageDialog's cancel button to the dialog's callback; setListener must
 * have been called first.
 */
package unnamed;

import android.view.View;

final class WifiDialogCancelListener implements View.OnClickListener {

	final WifiMessageDialog dialog;
	
    WifiDialogCancelListener(WifiMessageDialog dialog) {
    	this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.listener.onCancel(view);
    }
    

}
