package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Ties the add page's clear button to typing in the account field.
 */
final class AccountTextWatcher implements TextWatcher
{
    final AddAccountPage page;
    
    AccountTextWatcher(final AddAccountPage page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // Shows the button while the field holds text and hides it once the field is empty.
        this.page.clearButton.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
