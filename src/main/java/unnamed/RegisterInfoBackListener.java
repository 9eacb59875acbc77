package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class RegisterInfoBackListener implements OnDialogClickListener {
	
	final RegisterUserInfoPage page;

	RegisterInfoBackListener(RegisterUserInfoPage paramRegisterUserInfoPage) {
		page = paramRegisterUserInfoPage;
	}

	@Override
	public void onClick(View paramView) {
		((BaseBusinessActivity) page.activity).onBackPressed();
	}
}
