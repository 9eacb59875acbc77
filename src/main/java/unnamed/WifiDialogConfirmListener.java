/*
 * Passes a click on WifiMessageDialog's confirm button to the callback's onConfirm with the
 * clicked view.
 */
package unnamed;

import android.view.View;

final class WifiDialogConfirmListener implements View.OnClickListener {

	final WifiMessageDialog dialog;
	
	WifiDialogConfirmListener(WifiMessageDialog dialog) {
		
		this.dialog = dialog;
		
	}
	
	@Override
	public final void onClick(View view) {
		dialog.listener.onConfirm(view);
	}

}
