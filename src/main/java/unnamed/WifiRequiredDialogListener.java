/*
 * Answers the prompt shown when the phone isn't on Wi-Fi. Confirming closes it and navigates back;
 * cancelling only closes it.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class WifiRequiredDialogListener implements ExitListener {

	ExitDialog dialog;
	WifiSetupPage2 page;
	
	WifiRequiredDialogListener(WifiSetupPage2 page2, ExitDialog mesageDialog) {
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
