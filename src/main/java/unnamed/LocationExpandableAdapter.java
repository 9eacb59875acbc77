/*
 * Backs an expandable list whose group rows are named by PuInfo.puName and whose child rows are
 * named by DeviceInfo.mpName. Group and child rows inflate the same location_list_item layout.
 * Child rows hide both side images. Group rows pass their images and progress bar, with the group
 * position, to the ItemRefresher given to the constructor. setGroups replaces the whole group list
 * at once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * Two-level list. Each group is a PuInfo, and its children are the DeviceInfo entries in that
 * group's channels list.
 */
public final class LocationExpandableAdapter extends BaseExpandableListAdapter
{
  Context context;
  /**
   * Starts empty, so getGroupCount returns 0 until setGroups is called.
   */
  ArrayList groups = new ArrayList();
  ItemRefresher refresher;

  public LocationExpandableAdapter(Context paramContext, ItemRefresher paramItemRefresher)
  {
    this.context = paramContext;
    this.refresher = paramItemRefresher;
  }

  public final void setGroups(ArrayList paramArrayList)
  {
    this.groups = paramArrayList;
  }

  public final Object getChild(int paramInt1, int paramInt2)
  {
    // The casts assume every group is a PuInfo whose channels hold DeviceInfo objects. Any other
    // type throws ClassCastException.
    return ((PuInfo)this.groups.get(paramInt1)).channels.get(paramInt2);
  }

  /**
   * Every child id and group id is 0, which matches hasStableIds returning false.
   */
  public final long getChildId(int paramInt1, int paramInt2)
  {
    return 0L;
  }

  public final View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    LocationViewHolder localLocationViewHolder;
    if (paramView == null)
    {
      // The progress bar is looked up only for group rows, so a holder built here keeps
      // progressBar null.
      paramView = RelativeLayout.inflate(this.context, R.layout.location_list_item, null);
      localLocationViewHolder = new LocationViewHolder(this);
      localLocationViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
      localLocationViewHolder.leftImage = ((ImageView)paramView.findViewById(R.id.left_img));
      localLocationViewHolder.rightImage = ((ImageView)paramView.findViewById(R.id.right_img));
      paramView.setTag(localLocationViewHolder);
    }
    localLocationViewHolder = (LocationViewHolder)paramView.getTag();
    // Value 4 is View.INVISIBLE: the images are hidden but still take their space in the layout.
    localLocationViewHolder.leftImage.setVisibility(4);
    localLocationViewHolder.rightImage.setVisibility(4);
    DeviceInfo localMonitorItem = (DeviceInfo)getChild(paramInt1, paramInt2);
    localLocationViewHolder.nameView.setText(localMonitorItem.mpName);
    return paramView;
  }

  public final int getChildrenCount(int paramInt)
  {
    return ((PuInfo)this.groups.get(paramInt)).channels.size();
  }

  public final Object getGroup(int paramInt)
  {
    return this.groups.get(paramInt);
  }

  public final int getGroupCount()
  {
    return this.groups.size();
  }

  public final long getGroupId(int paramInt)
  {
    return 0L;
  }

  public final View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    LocationViewHolder localLocationViewHolder;
    if (paramView == null)
    {
      paramView = RelativeLayout.inflate(this.context, R.layout.location_list_item, null);
      localLocationViewHolder = new LocationViewHolder(this);
      localLocationViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
      localLocationViewHolder.leftImage = ((ImageView)paramView.findViewById(R.id.left_img));
      localLocationViewHolder.rightImage = ((ImageView)paramView.findViewById(R.id.right_img));
      localLocationViewHolder.progressBar = ((ProgressBar)paramView.findViewById(R.id.progress_small_title));
      paramView.setTag(localLocationViewHolder);
    }
    localLocationViewHolder = (LocationViewHolder)paramView.getTag();
    // Called on every bind with this group's position and the row's views. What those views show
    // is left entirely to the refresher.
    this.refresher.refreshUI(paramInt, localLocationViewHolder.leftImage, localLocationViewHolder.rightImage, localLocationViewHolder.progressBar);
    PuInfo localPuInfo = (PuInfo)getGroup(paramInt);
    localLocationViewHolder.nameView.setText(localPuInfo.puName);
    return paramView;
  }

  public final boolean hasStableIds()
  {
    return false;
  }

  /**
   * Every child row can be selected.
   */
  public final boolean isChildSelectable(int paramInt1, int paramInt2)
  {
    return true;
  }
}
