/*
 * Caches the name view of one row built by DeviceInfoAdapter.
 */
package unnamed;

import android.widget.TextView;

final class DeviceInfoHolder {
	public TextView nameText;
	final DeviceInfoAdapter owner;
	
    DeviceInfoHolder(DeviceInfoAdapter adapter) {
        super();
        owner = adapter;
    }
}
