/*
 * Two-button callback contract; each method receives the clicked view.
 */
package unnamed;

import android.view.View;

public interface ConfirmCancelListener
{
  public abstract void onConfirm(View view);

  public abstract void onCancel(View view);
}
