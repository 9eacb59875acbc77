/*
 * Confirm and cancel callbacks used by WifiMessageDialog's two buttons, each given the clicked
 * view.
 */
package unnamed;

import android.view.View;

public interface WifiDialogCallback extends ConfirmCancelListener {

    @Override
	public void onConfirm(View v);

    @Override
	public void onCancel(View v);

}
