/*
 * Caches the icon and label views of one device detail row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DeviceDetailHolder {
	public ImageView iconView;
	public TextView nameView;
	final DeviceDetailAdapter owner;
	
	DeviceDetailHolder(DeviceDetailAdapter adapter) {
		super();
		owner = adapter;
	}
}
