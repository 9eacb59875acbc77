/*
 * Backs a list of DeviceInfo monitor rows, each with a name and an online or offline icon. Views,
 * ids and drawables come by name from the context's changeTheme, so the context must be a
 * BaseBusinessActivity. Each row's picture area, name text and text layout carry the row's
 * DeviceInfo as their tag. Clicks on the picture area go to one shared MonitorPlayClickListener,
 * and clicks on the name text and text layout go to one shared MonitorPlayFallbackClickListener.
 * Both listeners are built once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

/**
 * Monitor list over DeviceInfo entries. The picture area and the text parts of a row get
 * different click listeners.
 */
public final class InsetDeviceAdapter extends BaseAdapter
{
  /**
   * Reassigned in each getView call, so it refers to the row bound last.
   */
  DeviceInfo current;
  ArrayList items = null;
  boolean editMode = false;
  Context context;
  MonitorPlayClickListener pictureClickListener;
  MonitorPlayFallbackClickListener textClickListener;

  public InsetDeviceAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.pictureClickListener = new MonitorPlayClickListener(this.context);
    this.textClickListener = new MonitorPlayFallbackClickListener(this.context);
  }

  /**
   * Returns null only when no list has been set.
   */
  private DeviceInfo getMonitorItem(int paramInt)
  {
    if (this.items == null)
      return null;
    return (DeviceInfo)this.items.get(paramInt);
  }

  public final void setItems(ArrayList paramArrayList)
  {
    this.items = paramArrayList;
  }

  public final void setEditMode(boolean paramBoolean)
  {
    this.editMode = paramBoolean;
  }

  public final int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return getMonitorItem(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * When a convertView is given, its tagged holder is reused; mobile_monitoring_item_list is
   * inflated only when convertView is null.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MonitoringViewHolder localMonitoringViewHolder;
    if (paramView == null)
    {
      localMonitoringViewHolder = new MonitoringViewHolder(this);
      paramView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context, "mobile_monitoring_item_list");
      localMonitoringViewHolder.pictureLayout = ((RelativeLayout)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_picture_layout_rl", "id")));
      localMonitoringViewHolder.textLayout = ((RelativeLayout)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_text_layout", "id")));
      localMonitoringViewHolder.defaultImage = ((ImageView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_default_img", "id")));
      localMonitoringViewHolder.nameText = ((TextView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_name_txt", "id")));
      paramView.setTag(localMonitoringViewHolder);
    }
    localMonitoringViewHolder = (MonitoringViewHolder)paramView.getTag();
    this.current = getMonitorItem(paramInt);
    // Setting the offline icon first resets a recycled row, whose image may still show a previous
    // item's online icon. It is then replaced only when onlineFlag is true.
    localMonitoringViewHolder.defaultImage.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(((BaseBusinessActivity)this.context).changeTheme.getResourceId("list_icon_offline", "drawable")));
    if (this.current.onlineFlag)
      localMonitoringViewHolder.defaultImage.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(((BaseBusinessActivity)this.context).changeTheme.getResourceId("list_icon_online", "drawable")));
    localMonitoringViewHolder.nameText.setText(this.current.mpName);
    // Tags are set again on every bind, so a recycled row's views carry the DeviceInfo of the row
    // now shown rather than of an earlier one.
    localMonitoringViewHolder.pictureLayout.setTag(this.current);
    localMonitoringViewHolder.pictureLayout.setOnClickListener(this.pictureClickListener);
    localMonitoringViewHolder.nameText.setTag(this.current);
    localMonitoringViewHolder.nameText.setOnClickListener(this.textClickListener);
    localMonitoringViewHolder.textLayout.setTag(this.current);
    localMonitoringViewHolder.textLayout.setOnClickListener(this.textClickListener);
    return paramView;
  }
}
