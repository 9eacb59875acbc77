/*
 * List adapter that shows each MpInfo entry of items as a row whose text is the entry's mpPhone. A
 * null items list reads as empty: getCount returns 0 and getDevice returns null. getView keeps a
 * DeviceViewHolder in each row's tag, so findViewById runs only when a row is first inflated.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class DeviceListAdapter2 extends BaseAdapter
{
  MpInfo currentItem;
  public ArrayList items;
  final MonitorMediaPlayExpriActivity activity;
  Context context;

  public DeviceListAdapter2(MonitorMediaPlayExpriActivity paramMonitorMediaPlayExpriActivity, Context paramContext)
  {
    this.activity = paramMonitorMediaPlayExpriActivity;
    this.context = paramContext;
  }

  public final MpInfo getDevice(int paramInt)
  {
    if (this.items == null)
      return null;
    return (MpInfo)this.items.get(paramInt);
  }

  @Override
  public final int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return getDevice(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The row position doubles as the id, so ids shift whenever items changes.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DeviceViewHolder localDeviceViewHolder;
    if (paramView == null)
    {
      localDeviceViewHolder = new DeviceViewHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.device_list_item, null);
      // The view id is looked up by name through the context's changeTheme, so the context must be
      // a BaseBusinessActivity.
      localDeviceViewHolder.nameText = ((TextView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("device_name_txt", "id")));
      paramView.setTag(localDeviceViewHolder);
    }
    else
    {
      localDeviceViewHolder = (DeviceViewHolder)paramView.getTag();
    }
    // currentItem is overwritten on every call and holds only the most recently bound row.
    this.currentItem = getDevice(paramInt);
    // Items marked "1" are shown in blue, all others in white
    if (this.currentItem.mpId.equals("1"))
      localDeviceViewHolder.nameText.setTextColor(Color.rgb(86, 163, 234));
    else
      localDeviceViewHolder.nameText.setTextColor(-1);
    localDeviceViewHolder.nameText.setText(this.currentItem.mpPhone);
    // The item is attached as the text view's tag so it can be read back from that view.
    localDeviceViewHolder.nameText.setTag(this.currentItem);
    return paramView;
  }
}
