/*
 * Per-row cache of the name TextView, kept in a row's tag by DeviceListAdapter2.
 */
package unnamed;

import android.widget.TextView;

final class DeviceViewHolder
{
  public TextView nameText;
  final DeviceListAdapter2 adapter;

  DeviceViewHolder(DeviceListAdapter2 paramDeviceListAdapter2)
  {
    this.adapter = paramDeviceListAdapter2;
  }
}
