/*
 * Binds DeviceInfo items into large monitoring rows for a ListView. The constructor creates one
 * picture listener and one name listener, and every row shares them. getView tags the picture
 * layout, the name text and the text layout with the row's DeviceInfo, so those listeners can tell
 * which device was tapped. Each row gets a picture area sized from ScreenUtil.minScreenSize and an
 * online or offline status icon. Online devices also show a snapshot decoded from the shot file
 * path when it can be read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * 监控列表适配器
 */
public final class MonitorListAdapter extends BaseAdapter
{
	/**
	 * 列表项目数据
	 */
	ArrayList items = null;

	/**
	 * 是否处于编辑状态
	 */
	boolean editMode = false;

	/**
	 * 上下文（全局信息接口）
	 */
	Context context;

	/**
	 * 当前项目
	 */
	DeviceInfo selectedItem;

	/**
	 * 图片被点击的监听器
	 */
	MonitorPlayClickListener pictureClickListener;

	/**
	 * 名称被点击的监听器
	 */
	MonitorPlayFallbackClickListener nameClickListener;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 *            上下文（全局信息接口）
	 */
	public MonitorListAdapter(Context context)
	{
		this.context = context;
		// Both listeners are built once here and reused for all rows; the view tags, not the
		// listeners, carry the device.
		pictureClickListener = new MonitorPlayClickListener(this.context);
		nameClickListener = new MonitorPlayFallbackClickListener(
				this.context);
	}

	/**
	 * 获取指定位置的列表项
	 * 
	 * @param location
	 *            item位置
	 * @return 列表项对应的数据，未找到则返回null
	 */
	private DeviceInfo getItemAt(int location)
	{
		// Returns null only while no list is set; once a list is set, location must be within its
		// range.
		return items == null ? null : (DeviceInfo) items.get(location);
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
	 * 设置编辑模式
	 * 
	 * @param mode
	 *            编辑模式/非编辑模式
	 */
	public final void setEditMode(boolean mode)
	{
		editMode = mode;
	}

	/**
	 * 获取列表项个数
	 */
	public final int getCount()
	{
		// Reports zero rows until setItems provides a list.
		return items == null ? 0 : items.size();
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
		MonitorViewHolder holder;

		if (convertView == null)
		{
			holder = new MonitorViewHolder(this);

			// Inflation and id lookup go through the activity's theme helper by name, so the
			// context must be a BaseBusinessActivity.
			convertView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context,"mobile_monitoring_item_big");
			
			holder.pictureLayout = (RelativeLayout) convertView
					.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_picture_layout_rl","id"));
			
			holder.textLayout = (RelativeLayout) convertView
					.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_text_layout","id"));
			
			holder.defaultImage = (ImageView) convertView
					.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_default_img","id"));

			holder.nameText = (TextView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_name_txt","id"));
			
			holder.statusImage = (ImageView) convertView
					.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("monitoring_status_img","id"));

			convertView.setTag(holder);
		}
		else
		{
			holder = (MonitorViewHolder) convertView.getTag();
		}
		
		// The picture area's height is reset on every bind to half of ScreenUtil.minScreenSize,
		// for example 360 px when the short side is 720 px.
		ViewGroup.LayoutParams layoutParams = holder.pictureLayout.getLayoutParams();

		layoutParams.height = ScreenUtil.minScreenSize/2;

		holder.pictureLayout.setLayoutParams(layoutParams);
		
		// selectedItem is overwritten on every bind, so after a layout pass it holds the last row
		// bound, not a user choice.
		this.selectedItem = getItemAt(position);
		
		// The snapshot path is the settings shot directory with the device's mpId appended
		// directly, with no separator added here.
		String picpath = AppSettings.getInstance(this.context)
				.getShotFilePath()
				+ this.selectedItem.mpId;
		
		Logger.debug("test","picpath---->"+picpath);
		
		BitmapFactory.Options opts = new BitmapFactory.Options(); 
		// An inSampleSize of 2 decodes at half width and half height, which is a quarter of the
		// pixels.
		opts.inSampleSize = 2; 

		// decodeFile returns null when the file is missing or cannot be decoded, which leaves the
		// default picture in place.
		Bitmap bitmap = BitmapFactory.decodeFile(picpath,opts );
		
		// The default picture is set first on every bind, so a recycled row never keeps a previous
		// device's snapshot.
		holder.defaultImage.setImageResource(R.drawable.pic_3);
		
		// 在线
		if (this.selectedItem.onlineFlag)
		{
			holder.statusImage.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(
					((BaseBusinessActivity)this.context).changeTheme.getResourceId("list_icon_online", "drawable")));
			
			if(bitmap != null)
			{
				holder.defaultImage.setImageBitmap(bitmap);
			}

		}
		// 离线
		else
		{
			// Offline rows keep the default picture even when a snapshot was decoded.
			holder.statusImage.setImageDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(
					((BaseBusinessActivity)this.context).changeTheme.getResourceId("list_icon_offline", "drawable")));
		}
		// 名称
		holder.nameText.setText(this.selectedItem.mpName);
		// These tags are what the listeners read to find the device; the name text and the text
		// layout both use the fallback listener.
		holder.pictureLayout.setTag(this.selectedItem);
		holder.pictureLayout.setOnClickListener(this.pictureClickListener);
		holder.nameText.setTag(this.selectedItem);
		holder.nameText.setOnClickListener(this.nameClickListener);
		holder.textLayout.setTag(this.selectedItem);
		holder.textLayout.setOnClickListener(this.nameClickListener);
		
		return convertView;
	}

}
