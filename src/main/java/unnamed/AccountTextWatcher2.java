/*
 * Keeps the login page's account clear button in step with the account field: any edit shows it,
 * and once the edit is applied an empty field hides it again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class AccountTextWatcher2 implements TextWatcher {
    final LoginPage owner;

    AccountTextWatcher2(LoginPage paramLoginPage) {
        owner = paramLoginPage;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        if (StringUtil.isEmpty(owner.accountEdit.getText().toString())) {
            owner.accountClearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // TextWatcher calls onTextChanged before afterTextChanged, so setting the field to ""
        // first shows the button here and then hides it there.
        owner.accountClearButton.setVisibility(View.VISIBLE);
    }
}
