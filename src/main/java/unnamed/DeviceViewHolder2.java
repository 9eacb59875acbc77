/*
 * Caches a row's name TextView so recycled rows skip the findViewById lookup.
 */
package unnamed;

import android.widget.TextView;

/**
 * listview中的view对象
 * 
 * 
 */
final class DeviceViewHolder2 {
	TextView deviceName;
    final DeviceListAdapter3 adapter;
    DeviceViewHolder2(DeviceListAdapter3 adapter) {
        this.adapter = adapter;
    }
}
