package unnamed;

import android.widget.ImageView;

/**
 * 缩略图列表中的视图持有者
 */
final class ThumbnailViewHolder
{
	/**
	 * 缩略图（或图片）
	 */
	public ImageView thumbnailImage;

	/**
	 * 视频播放按钮
	 */
	public ImageView videoPlayImage;

	/**
	 * 选中状态图标
	 */
	public ImageView checkImage;

	/**
	 * 所有者
	 */
	final ThumbnailAdapter owner;

	/**
	 * 默认构造器
	 * 
	 * @param owner
	 *            所有者
	 */
	ThumbnailViewHolder(ThumbnailAdapter owner)
	{
		// Owner is the adapter that created this holder; the three images are looked up once per
		// inflated cell.
		this.owner = owner;
	}
}
