/*
 * Ties the user-info page's clear button to the name field: the button is hidden while the field
 * is empty and visible whenever it holds text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class UserInfoTextWatcher implements TextWatcher {
	
	final RegisterUserInfoPage page;

	UserInfoTextWatcher(RegisterUserInfoPage userInfoPage) {
		page = userInfoPage;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		page.clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
	}

}
