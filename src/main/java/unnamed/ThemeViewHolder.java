package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 主题视图持有者
 */
final class ThemeViewHolder
{
	/**
	 * 图标
	 */
	public ImageView icon;
	
	/**
	 * 名称
	 */
	public TextView nameText;

	/**
	 * 所有者
	 */
	final ThemeListAdapter owner;

	/**
	 * 默认构造器
	 * 
	 * @param owner
	 *            所有者
	 */
	ThemeViewHolder(ThemeListAdapter owner)
	{
		// Owner is the adapter that created this holder for one row.
		this.owner = owner;
	}
}
