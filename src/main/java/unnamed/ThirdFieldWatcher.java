/*
 * Text watcher that makes the page's third clear button visible on every text change. It never
 * hides the button, even when the text becomes empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ThirdFieldWatcher
  implements TextWatcher
{
  final DeviceEditPage page;

  ThirdFieldWatcher(DeviceEditPage page)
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
    this.page.clearButton3.setVisibility(View.VISIBLE);
  }
}
