/*
 * Runnable that reveals the bar's letter view only when that view exists and is currently
 * invisible, then fills it with the bar's current letter and invalidates the bar so it is redrawn.
 */
package unnamed;

import com.obdenix.android.surfingeyes.QuickAlphabeticBar;

public final class DelayedShowTask
  implements Runnable
{
  final QuickAlphabeticBar bar;

  public DelayedShowTask(QuickAlphabeticBar paramQuickAlphabeticBar)
  {
    this.bar = paramQuickAlphabeticBar;
  }

  @Override
  public final void run()
  {
    if ((QuickAlphabeticBar.getLetterView(this.bar) != null) && (QuickAlphabeticBar.getLetterView(this.bar).getVisibility() == 4))
    {
      QuickAlphabeticBar.getLetterView(this.bar).setVisibility(0);
      QuickAlphabeticBar.getLetterView(this.bar).setText(QuickAlphabeticBar.getCurrentLetter(this.bar));
      this.bar.invalidate();
    }
  }
}
