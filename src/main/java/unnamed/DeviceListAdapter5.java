/*
 * Backs a list of ContactRecord rows, each showing its note as the name and a right icon drawn as
 * ic_open or ic_close. The row layout, ids and drawables are looked up by name through the
 * context's changeTheme, so the context must be a BaseBusinessActivity. Every row's icon gets a
 * PositionedItem tag holding the record and its position. All icons share one
 * PermissionClickListener built in the constructor. setItems and setShowOpenState only change what
 * the next getView calls draw.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

/**
 * Device switch list over ContactRecord entries. Each row's right icon shows an on/off state and
 * forwards clicks to PermissionClickListener.
 */
public final class DeviceListAdapter5 extends BaseAdapter
{
  ListHelper listHelper;
  PermissionClickListener clickListener;
  /**
   * Overwritten by each getView call, so it only holds the record of the row drawn last.
   */
  ContactRecord current;
  ArrayList items = null;
  Context context;
  /**
   * When true, the icon follows the record's name field; when false, the address field decides it
   * instead.
   */
  public boolean showOpenState = true;

  public DeviceListAdapter5(Context paramContext)
  {
    this.context = paramContext;
    this.clickListener = new PermissionClickListener(paramContext);
  }

  /**
   * Returns null when no list has been set; otherwise an index outside the list throws
   * IndexOutOfBoundsException.
   */
  private ContactRecord getDevice(int paramInt)
  {
    if (this.items == null)
      return null;
    return (ContactRecord)this.items.get(paramInt);
  }

  public final void setItems(ArrayList paramArrayList)
  {
    this.items = paramArrayList;
  }

  public final void setShowOpenState(boolean paramBoolean)
  {
    this.showOpenState = paramBoolean;
  }

  public final int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return getDevice(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DeviceViewHolder3 localDeviceViewHolder3;
    if (paramView == null)
    {
      localDeviceViewHolder3 = new DeviceViewHolder3(this);
      paramView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context, "manage_device_item");
      localDeviceViewHolder3.switchIcon = ((ImageView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("right_img", "id")));
      localDeviceViewHolder3.nameView = ((TextView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("device_name", "id")));
      paramView.setTag(localDeviceViewHolder3);
    }
    localDeviceViewHolder3 = (DeviceViewHolder3)paramView.getTag();
    this.current = getDevice(paramInt);
    localDeviceViewHolder3.switchIcon.setVisibility(0);
    // The value "1" selects ic_open and any other value selects ic_close; for example, name "1"
    // shows the open icon.
    if (this.current.name.equals("1"))
      localDeviceViewHolder3.switchIcon.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(((BaseBusinessActivity)this.context).changeTheme.getResourceId("ic_open", "drawable")));
    else
      localDeviceViewHolder3.switchIcon.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(((BaseBusinessActivity)this.context).changeTheme.getResourceId("ic_close", "drawable")));
    localDeviceViewHolder3.nameView.setText(this.current.note);
    // A fresh PositionedItem on every bind keeps a recycled icon from carrying the previous row's
    // record or position.
    PositionedItem localPositionedItem = new PositionedItem();
    localPositionedItem.item = this.current;
    localPositionedItem.position = paramInt;
    localDeviceViewHolder3.switchIcon.setTag(localPositionedItem);
    localDeviceViewHolder3.switchIcon.setOnClickListener(this.clickListener);
    localDeviceViewHolder3.switchIcon.setVisibility(0);
    if (!this.showOpenState)
    {
      if (this.current.address.equals("1"))
        localDeviceViewHolder3.switchIcon.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(((BaseBusinessActivity)this.context).changeTheme.getResourceId("ic_open", "drawable")));
      else
        localDeviceViewHolder3.switchIcon.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(((BaseBusinessActivity)this.context).changeTheme.getResourceId("ic_close", "drawable")));
    }
    return paramView;
  }
}
