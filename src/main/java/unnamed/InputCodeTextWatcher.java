/*
 * Keeps the code page's clear button in step with the code field: the button is hidden while the
 * field is empty and shown once it holds any text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class InputCodeTextWatcher implements TextWatcher {
	
	final RegisterInputCodePage page;

	InputCodeTextWatcher(RegisterInputCodePage page) {
		this.page = page;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		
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
