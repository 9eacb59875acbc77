/*
 * Keeps the login page's password clear button in step with the password field: any edit shows it,
 * and once the edit is applied an empty field hides it again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordTextWatcher implements TextWatcher {
    final LoginPage owner;

    PasswordTextWatcher(LoginPage paramLoginPage) {
        owner = paramLoginPage;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        if (StringUtil.isEmpty(owner.passwordEdit.getText().toString())) {
            owner.passwordClearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // onTextChanged runs before afterTextChanged, so clearing the field first shows the button
        // here and the later empty check hides it.
        owner.passwordClearButton.setVisibility(View.VISIBLE);
    }
}
