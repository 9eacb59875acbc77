/*
 * Dialog key listener that returns true only for key code 4 (KEYCODE_BACK), consuming it; every
 * other key passes on.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyBlocker
  implements DialogInterface.OnKeyListener
{
  final DeviceEditPage page;

  BackKeyBlocker(DeviceEditPage page)
  {
    this.page = page;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    return keyCode == 4;
  }
}
