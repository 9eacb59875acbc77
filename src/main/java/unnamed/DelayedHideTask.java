/*
 * Runnable that hides the bar's letter view by making it invisible, acting only when that view
 * exists and is currently visible, so running it again changes nothing.
 */
package unnamed;

import com.obdenix.android.surfingeyes.QuickAlphabeticBar;

public final class DelayedHideTask
  implements Runnable
{
  final QuickAlphabeticBar bar;

  public DelayedHideTask(QuickAlphabeticBar paramQuickAlphabeticBar)
  {
    this.bar = paramQuickAlphabeticBar;
  }

  @Override
  public final void run()
  {
    if ((QuickAlphabeticBar.getLetterView(this.bar) != null) && (QuickAlphabeticBar.getLetterView(this.bar).getVisibility() == 0))
      QuickAlphabeticBar.getLetterView(this.bar).setVisibility(4);
  }
}
