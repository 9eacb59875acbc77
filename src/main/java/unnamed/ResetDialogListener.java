/*
 * Handles the reset-hint dialog of WifiSetupPage; both buttons only close the dialog and nothing
 * else happens.
 */
package unnamed;

import android.view.View;

final class ResetDialogListener 
implements ExitListener
{
final WifiSetupPage page;
final ExitDialog dialog;

ResetDialogListener(WifiSetupPage page, ExitDialog dialog)
{
this.page = page;
this.dialog = dialog;
}

@Override
public final void onConfirm(View view)
{
dialog.cancel();
}

@Override
public final void onCancel(View view)
{
dialog.cancel();
}
}
