/*
 * Lists MpInfo entries by their mpPhone text in recycled rows; setItems supplies the list, and a
 * null list shows no rows. The holder lives in the row tag, and each name view carries its MpInfo
 * as a tag so click handlers can recover the entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

public final class DeviceInfoAdapter extends BaseAdapter {
	ArrayList items = null;
	Context context;
	/**
	 * Entry of the last row drawn; it is overwritten on every getView call.
	 */
	MpInfo selectedInfo;
	public DeviceInfoAdapter(Context context) {
		this.context = context;
	}

	public final MpInfo getItemAt(int location) {
		return items == null ? null : (MpInfo) items.get(location);
	}

	public final void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return getItemAt(arg0);
	}
	
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DeviceInfoHolder holder;
		// Inflation and view lookup happen only for a new row, because a recycled row already
		// carries its holder.
		if (convertView == null) {
			holder = new DeviceInfoHolder(this);
			convertView = ((BaseBusinessActivity) context).changeTheme.inflateLayout(context, "device_list_item");
			holder.nameText = (TextView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("device_name_txt", "id"));
			convertView.setTag(holder);
		} else {
			holder = (DeviceInfoHolder) convertView.getTag();
		}
		selectedInfo = getItemAt(position);
		holder.nameText.setText(selectedInfo.mpPhone);
		holder.nameText.setTag(selectedInfo);
		return convertView;
	}
}
