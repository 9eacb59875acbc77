/*
 * Caches the name and check mark views of one row for DeviceListAdapter4.
 */
package unnamed;

import android.widget.TextView;

final class DeviceListHolder {
	public TextView nameText;
	public TextView checkedText;
	final DeviceListAdapter4 owner;
	
    DeviceListHolder(DeviceListAdapter4 adapter) {
        super();
        owner = adapter;
    }
}
