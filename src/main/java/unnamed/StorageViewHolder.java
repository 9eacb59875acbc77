/*
 * Caches one storage row's views; StorageListAdapter.getView finds them once when it inflates
 * sd_manager_item and reads them back from the row tag on reuse.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SD卡持有者
 */
final class StorageViewHolder
{
	/**
	 * 名称
	 */
	TextView nameText;
	
	/**
	 * sd卡容量显示
	 */
	TextView capacityText;
	
	/**
	 * 容量使用量显示
	 */
	ProgressBar capacityBar;
	
	RelativeLayout layout;
	/**
	 * 状态
	 */
	TextView statusText;
	
	/**
	 * 选中状态图标
	 */
	CheckBox checkBox;
	
	final StorageListAdapter owner;
	/**
	 * 默认构造器
	 * 
	 * @param owner
	 *            所有者
	 */
	StorageViewHolder(StorageListAdapter owner)
	{
		this.owner = owner;
	}
}
