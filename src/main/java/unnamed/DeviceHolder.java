/*
 * Caches the name view of one row built by DeviceSimpleAdapter.
 */
package unnamed;

import android.widget.TextView;

final class DeviceHolder {
	public TextView nameText;
	final DeviceSimpleAdapter owner;
	
    DeviceHolder(DeviceSimpleAdapter adapter) {
        super();
        owner = adapter;
    }
}
