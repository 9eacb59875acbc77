/*
 * Shows a list of IconItem entries, each as an icon and a label, for one device. Rows are
 * recycled: a row is inflated only when convertView is null, and its holder is kept in the row's
 * tag. setDevice must be called before the first row is drawn, because getView reads the device's
 * onlineFlag.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class DeviceDetailAdapter extends BaseAdapter {
	ArrayList items = null;
	Context context;
	IconItem selectedItem;
	DeviceInfo device;
	public DeviceDetailAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	public final IconItem getItemAt(int location) {
		return items == null ? null : (IconItem) items.get(location);
	}

	public final void setDevice(DeviceInfo device) {
		this.device = device;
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
		DeviceDetailHolder holder;
		if (convertView == null) {
			holder = new DeviceDetailHolder(this);
			convertView = ((BaseBusinessActivity) context).changeTheme.inflateLayout(context, "device_detail_layout_item");
			holder.iconView = (ImageView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("main_layout_icon", "id"));
			holder.nameView = (TextView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("main_layout_name", "id"));
			// The label's original color list is kept in its tag, so a recycled row can get that
			// color back after being drawn in the offline color.
			holder.nameView.setTag(holder.nameView.getTextColors());
			convertView.setTag(holder);
		} else {
			holder = (DeviceDetailHolder) convertView.getTag();
		}
		selectedItem = getItemAt(position);
		holder.iconView.setImageDrawable(selectedItem.icon);
		holder.nameView.setText(selectedItem.label);
		// While the device is offline, rows from position 2 on take the offline color, and
		// positions 0 and 1 keep their own colors. For example, with five rows rows 2, 3 and 4
		// turn grey.
		if (!device.onlineFlag && position != 0 && position != 1) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.device_offline_txt_color));
		} else {
			holder.nameView.setTextColor((ColorStateList) holder.nameView.getTag());
		}
		return convertView;
	}
}
