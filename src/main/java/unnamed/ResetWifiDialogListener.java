/*
 * Returns the page from the error view to the credential form so the user can edit and press Next
 * again. Confirming restores the 90-second timer and refills the last-sent password.
 */
package unnamed;

import android.view.View;

final class ResetWifiDialogListener implements ExitListener {
	ExitDialog dialog;
	WifiSetupPage2 page;

	ResetWifiDialogListener(WifiSetupPage2 page2, ExitDialog mesageDialog) {
		dialog = mesageDialog;
		page = page2;
	}

	@Override
	public void onConfirm(View view) {
		dialog.cancel();

		// 重新配置
		page.countdown = 90;
		page.titleText.setText("连接无线");
		page.passwordInput.setText(page.password);

		page.enterWifiLayout.setVisibility(View.VISIBLE);
		page.errorLayout.setVisibility(View.GONE);
	}

	@Override
	public void onCancel(View view) {
		dialog.cancel();
	}
}
