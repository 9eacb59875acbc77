/*
 * Retries configuration with the credentials already captured. Confirming resets the timer,
 * restarts the native smart connection with the stored SSID, password and security type, and posts
 * message 104 to start a fresh countdown.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class RetryConfigDialogListener implements ExitListener {
	ExitDialog dialog;
	WifiSetupPage2 page;

	RetryConfigDialogListener(WifiSetupPage2 page2, ExitDialog mesageDialog) {
		dialog = mesageDialog;
		page = page2;
	}

	@Override
	public void onConfirm(View view) {
		dialog.cancel();

		page.countdown = 90;
		page.elianNative.InitSmartConnection(null, 0x00, 0x01);
		page.elianNative.StartSmartConnection(page.ssid, page.password,
				"account", page.securityType);
		((BaseBusinessActivity) page.activity).updateUIHandler
				.sendEmptyMessage(104);
	}

	@Override
	public void onCancel(View view) {
		dialog.cancel();
	}
}
