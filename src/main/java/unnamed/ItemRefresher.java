package unnamed;

import android.view.View;

/**
 * A one-method callback that lets a list owner set a group row's left image, right image and
 * progress bar for one group position.
 */
public abstract interface ItemRefresher
{
  public abstract void refreshUI(int paramInt, View paramView1, View paramView2, View paramView3);
}
