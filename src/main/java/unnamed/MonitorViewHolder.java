/*
 * Caches the views of one monitoring row so they are found once at inflation and reused on
 * recycle; MonitorListAdapter.getView looks up and fills pictureLayout, textLayout, defaultImage,
 * nameText and statusImage.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 监控列表持有者
 */
final class MonitorViewHolder
{
	/**
	 * 缩略图
	 */
	public ImageView defaultImage;

	/**
	 * 小图标
	 */
	public ImageView badgeImage;

	/**
	 * 箭头
	 */
	public ImageView arrowImage;

	/**
	 * 删除图标
	 */
	public ImageView deleteImage;

	/**
	 * 状态图标（在线/离线）
	 */
	public ImageView statusImage;

	/**
	 * 选中状态图标
	 */
	public ImageView selectedImage;

	/**
	 * 名称
	 */
	public TextView nameText;
	
	/**
	 * 监控图片布局
	 */
	public RelativeLayout pictureLayout;

	/**
	 * 监控文本布局
	 */
	public RelativeLayout textLayout;
	
	/**
	 * 所有者
	 */
	final MonitorListAdapter owner;

	/**
	 * 默认构造器
	 * 
	 * @param owner
	 *            所有者
	 */
	MonitorViewHolder(MonitorListAdapter owner)
	{
		this.owner = owner;
	}
}
