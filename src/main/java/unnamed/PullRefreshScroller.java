/*
 * Runnable that animates the PullToRefresh header: smoothScrollBy starts a Scroller and posts this
 * runnable, and each run moves the header by the change since the previous frame, posting itself
 * again until the Scroller finishes.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

import com.obdenix.android.surfingeyes.PullToRefresh;

public final class PullRefreshScroller
  implements Runnable
{
  private int lastScrollX;
  final PullToRefresh refreshView;
  private Scroller scroller;

  public PullRefreshScroller(PullToRefresh paramPullToRefresh)
  {
    this.refreshView = paramPullToRefresh;
    Context localContext = paramPullToRefresh.getContext();
    this.scroller = new Scroller(localContext);
  }

  private void cancelScheduled()
  {
    this.refreshView.removeCallbacks(this);
  }

  public final void smoothScrollBy(int paramInt1, int paramInt2)
  {
    // A zero distance becomes -1, so the animation still runs over one pixel.
    if (paramInt1 == 0)
      paramInt1--;
    this.refreshView.removeCallbacks(this);
    this.scroller.startScroll(this.lastScrollX = 0, 0, -paramInt1, 0, paramInt2);
    PullToRefresh.setScrolling(this.refreshView, true);
    this.refreshView.post(this);
  }

  @Override
  public final void run()
  {
    boolean bool1;
    if (Math.abs(PullToRefresh.getHeaderOffset(this.refreshView)) != 120)
      bool1 = true;
    else
      bool1 = false;
    Scroller localScroller = this.scroller;
    boolean bool2 = localScroller.computeScrollOffset();
    int i = localScroller.getCurrX();
    // The Scroller runs over minus the distance, so the deltas add up to plus the distance: for 60
    // with frames at -20 and then -60, the header moves 20 and then 40.
    int j = this.lastScrollX - i;
    this.refreshView.scrollHeaderBy(j, bool1);
    PullToRefresh.updateHeader(this.refreshView);
    if (bool2)
    {
      this.lastScrollX = i;
      this.refreshView.post(this);
      return;
    }
    // Scrolling stays true at the end unless the header offset is exactly 120 or -120.
    PullToRefresh.setScrolling(this.refreshView, bool1);
    this.refreshView.removeCallbacks(this);
  }
}
