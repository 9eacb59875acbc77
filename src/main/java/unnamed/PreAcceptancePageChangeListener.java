/*
 * Shows the page's enter button while the pager's leftmost visible position equals the index of
 * the last fetched item, and hides it at every other position. It reads the page's items list on
 * each scroll callback.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class PreAcceptancePageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final PreAcceptancePage page;
  
  PreAcceptancePageChangeListener(PreAcceptancePage page)
  {
    this.page = page;
  }
  
  @Override
  public final void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    if (paramInt1 == this.page.items.size() - 1)
    {
      // 0 is View.VISIBLE and 8 is View.GONE; with five items the button shows only at position 4.
      this.page.enterButton.setVisibility(0);
      return;
    }
    this.page.enterButton.setVisibility(8);
  }
  
  @Override
  public final void onPageSelected(int paramInt) {}
}
