/*
 * Reacts to edits of the phone field on the main registration page by making that page's clear
 * button visible.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PhoneTextWatcher implements TextWatcher {

	final RegisterMainPage page;

	PhoneTextWatcher(RegisterMainPage paramRegisterMainPage) {
		page = paramRegisterMainPage;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Shows the button on every change, including one that leaves the field empty.
		page.clearButton.setVisibility(View.VISIBLE);
	}

}
