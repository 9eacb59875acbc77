/*
 * Handles the dialog shown when the native connection library fails to load. Confirming closes it
 * and navigates back off the page; cancelling only closes it.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class ElianErrorDialogListener implements ExitListener {

	ExitDialog dialog;
	WifiSetupPage2 page;
	
	ElianErrorDialogListener(WifiSetupPage2 page2, ExitDialog mesageDialog) {
		dialog = mesageDialog;
		page = page2;
	}

	@Override
	public void onConfirm(View view) {
		dialog.cancel();
		((BaseBusinessActivity) page.activity).onBackPressed();
	}

	@Override
	public void onCancel(View view) {
		dialog.cancel();
	}
}
