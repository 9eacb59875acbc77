/*
 * Adapts a raw list of MpInfo entries to one-line rows, each showing an entry's mpPhone in blue
 * when its mpId is "1" and in white otherwise. getCount, getItem and getView all read the list
 * through getDevice. Rows are recycled through a ViewHolder stored as the view's tag. The context
 * must be a BaseBusinessActivity, because the text view id is looked up by name through its
 * changeTheme.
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
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class DeviceListAdapter extends BaseAdapter
{
  final MonitorMediaPlayActivity activity;
  Context context;
  public ArrayList items;
  /**
   * Overwritten by every getView call, so it holds the entry of the row rendered last.
   */
  MpInfo selectedItem;

  public DeviceListAdapter(MonitorMediaPlayActivity activity, Context context)
  {
    this.activity = activity;
    this.context = context;
  }

  /**
   * Returns null while items is unset; a position outside the list makes ArrayList.get throw
   * IndexOutOfBoundsException.
   */
  public final MpInfo getDevice(int position)
  {
    if (this.items == null)
      return null;
    return (MpInfo)this.items.get(position);
  }

  @Override
  public final int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return getDevice(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    if (convertView == null)
    {
      holder = new ViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.device_list_item_chosen, null);
      holder.nameText = ((TextView)convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("device_name_txt", "id")));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    this.selectedItem = getDevice(position);
    // "1" marks the currently chosen entry
    if (this.selectedItem.mpId.equals("1"))
      holder.nameText.setTextColor(Color.rgb(86, 163, 234));
    else
      holder.nameText.setTextColor(-1);
    holder.nameText.setTextSize(14.0F);
    holder.nameText.setText(this.selectedItem.mpPhone);
    // Tagging the TextView with its entry lets code holding the view read back its MpInfo.
    holder.nameText.setTag(this.selectedItem);
    return convertView;
  }
}
