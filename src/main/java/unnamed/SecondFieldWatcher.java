package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SecondFieldWatcher
  implements TextWatcher
{
  final DeviceEditPage page;

  SecondFieldWatcher(DeviceEditPage page)
  {
    this.page = page;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Shows the second clear button while the field holds text and hides it once the field is empty.
    this.page.clearButton2.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
  }
}
