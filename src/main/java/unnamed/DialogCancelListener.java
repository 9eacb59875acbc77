/*
 * Dialog click listener that only cancels the dialog it holds, which leaves the user on the
 * registration page so they can submit again.
 */
package unnamed;

import android.view.View;

final class DialogCancelListener implements OnDialogClickListener {
	
	final RegisterUserInfoPage page;
	
	final RegisterBackDialog dialog;

	DialogCancelListener(RegisterUserInfoPage page,
			RegisterBackDialog paramRegisterBackDialog) {
		this.page = page;
		dialog = paramRegisterBackDialog;
	}

	@Override
	public void onClick(View paramView) {
		dialog.cancel();
	}
}
