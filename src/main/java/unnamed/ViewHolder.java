/*
 * Keeps a row's name TextView so recycled rows skip the lookup.
 */
package unnamed;

import android.widget.TextView;

final class ViewHolder
{
  final DeviceListAdapter adapter;
  public TextView nameText;

  ViewHolder(DeviceListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
