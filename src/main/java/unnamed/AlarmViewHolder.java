/*
 * Holds the views of one alarm row so that getView can fill them; owner records the adapter that
 * created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AlarmViewHolder {
	public TextView timeText;
	public ImageView typeIcon;
	public ImageView imageOne;
	public ImageView imageTwo;
	public ImageView bottomIcon;
	public ImageView playIcon;
	public ImageView videoImage;
	public LinearLayout imageVideoLayout;
	final AlarmAdapter owner;
	
	public AlarmViewHolder(AlarmAdapter adapter) {
		super();
		owner = adapter;
	}
}
