/*
 * Builds ViewPager pages from MediaItem2 entries. Photos become a PhotoView showing the item's
 * bitmap. Other items become a media_show_video_item view whose play button starts a player
 * through MediaPlayClickListener. Items are appended with addItems and emptied with clearItems.
 * Because getItemPosition returns POSITION_NONE, the pager drops and rebuilds every page whenever
 * the data set changes.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Pager over MediaItem2 entries. Images become zoomable PhotoViews, and videos become a thumbnail
 * with a play button.
 */
public final class MediaPagerAdapter extends PagerAdapter
{
  /**
   * Reassigned on every page creation, so it names the item of the page built last, which may not
   * be the page on screen.
   */
  MediaItem2 current;
  ArrayList items = new ArrayList();
  /**
   * -1 means unset. A valid index here names the item the pager should open at.
   */
  int pendingPosition = -1;
  Context context;

  public MediaPagerAdapter(Context paramContext)
  {
    this.context = paramContext;
  }

  private View createPageView(ViewGroup paramViewGroup, int paramInt)
  {
    // Each page shows the item at the position requested, including the pending one.
    if ((this.pendingPosition >= 0) && (this.pendingPosition < this.items.size())
        && (this.pendingPosition == paramInt))
      this.current = ((MediaItem2)this.items.get(this.pendingPosition));
    else
      this.current = ((MediaItem2)this.items.get(paramInt));
    if (this.current.isPhoto)
    {
      PhotoView localPhotoView = new PhotoView(paramViewGroup.getContext());
      localPhotoView.setImageBitmap(this.current.bitmap);
      // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the page fills the pager.
      paramViewGroup.addView(localPhotoView, -1, -1);
      return localPhotoView;
    }
    View localView = LayoutInflater.from(this.context).inflate(R.layout.media_show_video_item, null);
    ImageView localImageView1 = (ImageView)localView.findViewById(R.id.media_show_video_icon);
    ImageView localImageView2 = (ImageView)localView.findViewById(R.id.media_show_video_play);
    localImageView1.setImageBitmap(this.current.bitmap);
    // This must follow the assignment of current above: the listener copies adapter.current in its
    // constructor, so creating it earlier would bind it to another page's item.
    localImageView2.setOnClickListener(new MediaPlayClickListener(this));
    paramViewGroup.addView(localView, -1, -1);
    return localView;
  }

  public final void clearItems()
  {
    if (this.items != null)
      this.items.clear();
  }

  public final void setPendingPosition(int paramInt)
  {
    this.pendingPosition = paramInt;
  }

  public final void addItems(ArrayList paramArrayList)
  {
    this.items.addAll(paramArrayList);
  }

  /**
   * The container is cast to ViewPager, and the object removed is the view that instantiateItem
   * returned.
   */
  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    ((ViewPager)paramViewGroup).removeView((View)paramObject);
  }

  public final int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  public final int getItemPosition(Object paramObject)
  {
    return -2;
  }

  public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    return createPageView(paramViewGroup, paramInt);
  }

  /**
   * instantiateItem returns the page view itself, so an identity comparison is enough.
   */
  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }
}
