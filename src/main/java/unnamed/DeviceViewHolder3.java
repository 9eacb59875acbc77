/*
 * Keeps a device row's name text and switch icon, so a recycled row is rebound without repeated
 * findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DeviceViewHolder3
{
  public TextView nameView;
  public ImageView switchIcon;
  final DeviceListAdapter5 adapter;

  DeviceViewHolder3(DeviceListAdapter5 paramDeviceListAdapter5)
  {
    this.adapter = paramDeviceListAdapter5;
  }
}
