/*
 * Lists AccountInfo entries by their token text, with a check mark view shown only for entries
 * whose loggedIn flag is set. Rows are recycled through a holder kept in the row tag, and the name
 * view's tag carries the AccountInfo for click handlers. A null list shows no rows, and the list
 * stays null until setDevices is called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

public final class DeviceListAdapter4 extends BaseAdapter {
	ArrayList devices = null;
	Context context;
	/**
	 * Entry of the last row drawn; it is overwritten on every getView call.
	 */
	AccountInfo selectedDevice;
	
	public DeviceListAdapter4(Context context) {
		this.context = context;
	}

	public final AccountInfo getDeviceAt(int location) {
		return devices == null ? null : (AccountInfo) devices.get(location);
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
		DeviceListHolder holder;
		if (convertView == null) {
			holder = new DeviceListHolder(this);
			convertView = ((BaseBusinessActivity) context).changeTheme.inflateLayout(context, "device_list_item_chosen");
			holder.nameText = (TextView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("device_name_txt", "id"));
			holder.checkedText = (TextView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("area_checked", "id"));
			convertView.setTag(holder);
		} else {
			holder = (DeviceListHolder) convertView.getTag();
		}
		selectedDevice = getDeviceAt(position);
		holder.nameText.setText(selectedDevice.token);
		holder.nameText.setTag(selectedDevice);
		// Visibility is set in both branches because a recycled row may still show the mark from
		// the entry it held before.
		if(selectedDevice.loggedIn){
			holder.checkedText.setVisibility(View.VISIBLE);
		}else{
			holder.checkedText.setVisibility(View.GONE);
		}
		return convertView;
	}
}
