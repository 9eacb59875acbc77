/*
 * Dialog click listener that runs the hosting activity's back navigation, used after a successful
 * registration to leave the user-info page.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class BackClickListener implements OnDialogClickListener {
	
	final RegisterUserInfoPage page;

	BackClickListener(RegisterUserInfoPage paramRegisterUserInfoPage) {
		page = paramRegisterUserInfoPage;
	}

	@Override
	public void onClick(View paramView) {
		((BaseBusinessActivity) page.activity).onBackPressed();
	}
}
