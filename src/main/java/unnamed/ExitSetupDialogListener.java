/*
 * Leaves configuration on confirm: it sets cancelled so the CountdownTask loop ends, stops the
 * smart connection if sending has begun, and presses back twice.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class ExitSetupDialogListener implements ExitListener {

	ExitDialog dialog;
	WifiSetupPage2 page;
	ExitSetupDialogListener(WifiSetupPage2 page2, ExitDialog mesageDialog) {
		dialog = mesageDialog;
		page = page2;
	}

	@Override
	public void onConfirm(View view) {
		dialog.cancel();

		page.cancelled = true;
		// The entry layout is hidden only after message 104 has started sending, and the reset
		// dialog shows it again.
		if (page.enterWifiLayout.getVisibility() == View.GONE) {
			page.elianNative.StopSmartConnection();
		}

		((BaseBusinessActivity) page.activity).onBackPressed();
		((BaseBusinessActivity) page.activity).onBackPressed();
	}

	@Override
	public void onCancel(View view) {
		dialog.cancel();
	}
}
