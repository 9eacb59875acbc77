/*
 * A help page that inflates the settings_page_pre layout, wires up an enter button and a custom
 * surface, and opens MonitorPage when the enter button is clicked. Touches on the surface go to
 * HelpSurfaceTouchListener, which forwards them to the surface and decides whether the enter
 * button is visible. The static helpImages list holds the help_1 to help_4 drawables, resolved
 * through the activity's theme. The pager callback onPageScrolled also shows the enter button once
 * the pager reaches the index of the last image in that list.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.util.MySurfaceView;

import java.util.ArrayList;

public final class HelpPage2
  extends BasePage
  implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener
{
  /**
   * Static, so every instance of the page shares it; loadHelpImages empties it and then adds
   * exactly four drawables.
   */
  public static ArrayList helpImages = new ArrayList();
  TextView enterButton;
  MySurfaceView helpSurface;
  ViewPager pager;
  PreAcceptancePagerAdapter pagerAdapter;
  
  public HelpPage2(BaseBusinessActivity baseBusinessActivity)
  {
    super(baseBusinessActivity);
  }
  
  private void loadHelpImages()
  {
    // Clearing first stops a repeated load from appending a second set of four images.
    if (helpImages.size() != 0) {
      helpImages.clear();
    }
    // Resource names are built as help_1, help_2, help_3 and help_4 and looked up as drawables in
    // the current theme, in that order, so list index i holds help_(i+1).
    int i = 1;
    while (i <= 4)
    {
      helpImages.add( ((BaseBusinessActivity)this.activity).changeTheme.getDrawable( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("help_" + i, "drawable")));
      i += 1;
    }
  }
  
  @Override
  public final int enter(PageEvent paramPageEvent)
  {
    return 0;
  }
  
  @Override
  public final View createView(Activity paramActivity, int paramInt)
  {
    // The layout is inflated only once and then reused; the view lookups and listener setup below
    // run on every call and bind again to the same views.
    if (this.rootView == null) {
      this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.settings_page_pre, null);
    }
    this.enterButton = ((TextView)this.rootView.findViewById(R.id.enter_txt));
    this.enterButton.setOnClickListener(this);
    this.helpSurface = ((MySurfaceView)this.rootView.findViewById(R.id.settings_page_help_img));
    // Touches on the surface go to HelpSurfaceTouchListener, which toggles the enter button by the
    // surface's page index.
    this.helpSurface.setOnTouchListener(new HelpSurfaceTouchListener(this));
    return this.rootView;
  }
  
  @Override
  public final void onMessage(int paramInt, Bundle paramBundle) {}
  
  @Override
  public final View createViewFor(Object paramObject, int paramInt)
  {
    return createView((Activity)paramObject, paramInt);
  }
  
  @Override
  protected final void initTitleBar()
  {
    this.pager = ((ViewPager)this.rootView.findViewById(R.id.settings_page_help_img));
    // Registers this page as the page-change listener, so onPageScrolled below controls the enter
    // button for pager scrolling.
    this.pager.setAdapter(this.pagerAdapter);
    this.pager.setOnPageChangeListener(this);
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Only the enter button is handled; it replaces this page with a new MonitorPage.
    if (paramView == this.enterButton)
    {
      ((BaseBusinessActivity)this.activity).changePage(new MonitorPage((BaseBusinessActivity)this.activity), -1);
    }
  }
  
  @Override
  public final void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    // The position is the index of the leftmost visible page; with four images the button becomes
    // VISIBLE (0) at position 3. This method never hides the button again.
    if (paramInt1 == helpImages.size() - 1) {
      this.enterButton.setVisibility(0);
    }
  }
  
  @Override
  public final void onPageSelected(int paramInt) {}
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Returning false leaves the touch unconsumed.
    return false;
  }
}
