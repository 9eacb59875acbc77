/*
 * Lists DeviceInfo entries by mpName. Every getView call builds a new row and a DeviceHolder, and
 * tags the name view with its DeviceInfo.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

public final class DeviceSimpleAdapter extends BaseAdapter {
	ArrayList devices = null;
	Context context;
	DeviceInfo selectedDevice;
	
	public DeviceSimpleAdapter(Context context) {
		this.context = context;
	}

	public final DeviceInfo getDeviceAt(int location) {
		return devices == null ? null : (DeviceInfo) devices.get(location);
	}

	public final void setDevices(ArrayList devices) {
		this.devices = devices;
	}

	@Override
	public final int getCount() {
		return devices == null ? 0 : devices.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return getDeviceAt(arg0);
	}
	
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DeviceHolder holder = new DeviceHolder(this);
		// convertView is replaced on each call, so rows are never reused and each one gets a fresh
		// holder.
		convertView = ((BaseBusinessActivity) context).changeTheme.inflateLayout(context, "device_list_item");
		holder.nameText = (TextView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("device_name_txt", "id"));
		convertView.setTag(holder);
		// Reads devices directly instead of through getDeviceAt. While the list is null, getCount
		// reports zero, so the list view asks for no rows.
		selectedDevice = (DeviceInfo) devices.get(position);
		holder.nameText.setText(selectedDevice.mpName);
		holder.nameText.setTag(selectedDevice);
		return convertView;
	}
}
