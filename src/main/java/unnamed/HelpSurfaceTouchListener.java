/*
 * Forwards each touch on the help surface to the surface itself, then shows or hides the page's
 * enter button based on the surface's current page index.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class HelpSurfaceTouchListener
  implements View.OnTouchListener
{
  final HelpPage2 page;
  
  HelpSurfaceTouchListener(HelpPage2 paramHelpPage2)
  {
    this.page = paramHelpPage2;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.page.helpSurface.onTouchEvent(paramMotionEvent);
    Logger.debug("test", "使用surface中的哦年投产后");
    Logger.debug("test", "currentPage的值为--------->" + this.page.helpSurface.getPage());
    // the enter button is shown only on the last help page
    if (this.page.helpSurface.getPage() == 2) {
      // 0 is View.VISIBLE; the else branch uses 8, which is View.GONE, so the button takes up no
      // space.
      this.page.enterButton.setVisibility(0);
    } else {
      this.page.enterButton.setVisibility(8);
    }
    // Returning true consumes the touch, so it is not passed on.
    return true;
  }
}
