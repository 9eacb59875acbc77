/*
 * Handles the quit confirmation from WifiSetupPage: confirm closes the dialog and goes back
 * through the page's activity, and cancel only closes it.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class QuitDialogListener
	implements ExitListener
{
	final WifiSetupPage page;
	final ExitDialog dialog;

	QuitDialogListener(WifiSetupPage page, ExitDialog dialog)
	{
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm(View view)
	{
		dialog.cancel();
		((BaseBusinessActivity)page.context).onBackPressed();
	}

	@Override
	public final void onCancel(View view)
	{
		dialog.cancel();
	}
}
