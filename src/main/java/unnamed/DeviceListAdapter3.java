/*
 * Feeds a ListView from the String entries in the owning page's items list, reading that field on
 * every call rather than keeping a copy. Rows are reused through a holder kept in each view's tag,
 * and each row shows one entry in black text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

/**
 * 组合listview和数据的adapter
 * 
 * 
 */
final class DeviceListAdapter3 extends BaseAdapter {	
	final GroupNameListPage page;
	Context context;
	
	public DeviceListAdapter3(GroupNameListPage page, Context context) {
		this.page = page;
		this.context = context;
	}
	
	private String getItemText(int position) {
		if (page.items == null) {
			return null;
		}
		return (String) page.items.get(position);
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list stays empty until the page's setItems
		// supplies data.
		return page.items == null ? 0 : page.items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return page.items == null ? null : (String)page.items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceViewHolder2 holder;
		// A recycled view already carries its holder from its first inflation, so inflation and
		// the findViewById lookup are skipped.
		if (convertView == null) {
			holder = new DeviceViewHolder2(this);
			convertView = LayoutInflater.from(page.activity).inflate(R.layout.device_list_item, null);
			holder.deviceName = (TextView) convertView.findViewById(R.id.device_name_txt);
			convertView.setTag(holder);
		} else {
			holder = (DeviceViewHolder2) convertView.getTag();
		}
		holder.deviceName.setTextColor(Color.BLACK);
		holder.deviceName.setText((CharSequence)(page.items.get(position)));
		return convertView;
	}
}
