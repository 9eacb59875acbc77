/*
 * Binds MediaItem2 entries into fixed-size thumbnail cells. On every bind it decodes each item's
 * file and crops it to 30% by 22.5% of ScreenUtil.screenWidth. Photos and other media differ only
 * in whether the play icon shows. selectionMode decides whether the check icon is visible, and
 * each item's selected flag picks a checked or unchecked background. The thumbnail and check views
 * are tagged with their item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * 缩略图列表适配器
 */
public final class ThumbnailAdapter extends BaseAdapter implements
		View.OnClickListener
{
	/**
	 * 静态条目列表
	 */
	private static ArrayList cachedItems = new ArrayList();

	/**
	 * 是否处于选择模式
	 */
	public boolean selectionMode;

	/**
	 * 列表项目数据
	 */
	ArrayList items = new ArrayList();

	/**
	 * 视图持有人
	 */
	ThumbnailViewHolder currentHolder = null;

	/**
	 * 上下文（全局信息接口）
	 */
	Context context;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 *            上下文（全局信息接口）
	 */
	public ThumbnailAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * 获取指定位置的列表项
	 * 
	 * @param location
	 *            item位置
	 * @return 列表项对应的数据，未找到则返回null
	 */
	private MediaItem2 getItemAt(int location)
	{
		// Returns null only when items is null; the field starts as an empty list, so that happens
		// only after setItems(null).
		return this.items == null ? null : (MediaItem2) this.items.get(location);
	}

	/**
	 * 设置ListView的Item数据
	 * 
	 * @param items
	 *            数据集合
	 */
	public final void setItems(ArrayList items)
	{
		this.items = items;
	}

	/**
	 * 获取列表项个数
	 */
	public final int getCount()
	{
		return this.items == null ? 0 : this.items.size();
	}

	/**
	 * 获取item对象
	 * 
	 * @param position
	 *            项目位置
	 * @return item对象
	 */
	public final Object getItem(int position)
	{
		return getItemAt(position);
	}

	/**
	 * 获取列表项ID
	 * 
	 * @param position
	 *            项目位置
	 * @return item的ID
	 */
	public final long getItemId(int position)
	{
		return (long) position;
	}

	/**
	 * 获取列表项视图
	 * 
	 * @param position
	 *            当前项目的位置
	 * @param convertView
	 *            项目的旧视图；如果存在，应该回收此视图
	 * @param parent
	 *            项目的父视图，通常是ListView的实例
	 * @return 列表项的视图
	 */
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// currentHolder is an adapter field overwritten on every bind, so after getView
			// returns it refers to the cell bound last.
			this.currentHolder = new ThumbnailViewHolder(this);

			// Themed inflation and id lookup cast the context, so it must be a
			// BaseBusinessActivity.
			convertView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context,
					"thumbnail_item");

			this.currentHolder.thumbnailImage=(ImageView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("thumbnai_item_image","id"));

			this.currentHolder.videoPlayImage=(ImageView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("thumbnai_item_video_play_img","id"));

			this.currentHolder.checkImage = (ImageView)convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("thumbnail_item_check_img","id"));

			convertView.setTag(this.currentHolder);
		}
		else
		{
			this.currentHolder = (ThumbnailViewHolder)convertView.getTag();
		}

		MediaItem2 currentItem = getItemAt(position);

		// Every cell is 30% by 22.5% of the screen width, a 4:3 shape; for example a 1080 px width
		// gives 324 by 243 px.
		convertView.setLayoutParams(new AbsListView.LayoutParams((int) (ScreenUtil.screenWidth*0.3),
				(int) (ScreenUtil.screenWidth*0.225)));

		Bitmap bitmap;

		// Both branches build the same-sized thumbnail. They differ only in the play icon, shown
		// when video is true and hidden otherwise.
		if (currentItem.isPhoto)
		{
			this.currentHolder.videoPlayImage.setVisibility(View.GONE);
			// extractThumbnail scales and centre-crops the decoded bitmap to exactly the cell
			// size, so the image fills the cell whatever its aspect ratio.
			bitmap = ThumbnailUtils.extractThumbnail(ToastUtil.decodeBitmap(currentItem.path),
					(int) (ScreenUtil.screenWidth*0.3), (int) (ScreenUtil.screenWidth*0.225));
					
		}
		else
		{
			// Non-photo items show the play icon over the same kind of thumbnail.
			this.currentHolder.videoPlayImage.setVisibility(View.VISIBLE);
			bitmap = ThumbnailUtils.extractThumbnail(ToastUtil.decodeBitmap(currentItem.path),
					(int) (ScreenUtil.screenWidth*0.3), (int) (ScreenUtil.screenWidth*0.225));
		}

		// Visibility is set in both branches because a recycled cell may still carry the previous
		// mode's state.
		if(this.selectionMode)
		{
			this.currentHolder.checkImage.setVisibility(View.VISIBLE);
		}
		else
		{
			this.currentHolder.checkImage.setVisibility(View.GONE);
		}
		
		this.currentHolder.thumbnailImage.setImageBitmap(bitmap);
		// Both views carry the item, so a click on either one can reach it through getTag.
		this.currentHolder.thumbnailImage.setTag(currentItem);
		this.currentHolder.checkImage.setTag(currentItem);

		// The background is chosen on each bind from the item's own selected flag, so changing
		// that flag and rebinding redraws the mark.
		if(currentItem.selected)
		{
			this.currentHolder.checkImage.setBackgroundResource(R.drawable.thumbnailchecked);
		}else
		{
			this.currentHolder.checkImage.setBackgroundResource(R.drawable.thumbnail_uncheck);
		}
		
		return convertView;
	}

	/**
	 * 点击事件
	 */
	public final void onClick(View view)
	{

	}
}
