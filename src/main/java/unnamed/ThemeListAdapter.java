package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * Theme list adapter; the icon depends only on the row position.
 */
public final class ThemeListAdapter extends BaseAdapter
{

	/**
	 * 列表项目数据
	 */
	private ArrayList items = new ArrayList();

	/**
	 * 上下文（全局信息接口）
	 */
	private Context context;
	
	private MediaInfo currentItem;
	
	private LayoutInflater inflater;

	private Drawable.ConstantState defaultIcon;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 *            上下文（全局信息接口）
	 */
	public ThemeListAdapter(Context context)
	{
		this.context = context;

		// The inflater is created once and reused for every row.
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 获取指定位置的列表项
	 * 
	 * @param location
	 *            item位置
	 * @return 列表项对应的数据，未找到则返回null
	 */
	public final MediaInfo getItemAt( int location)
	{
		// Returns null only after setItems(null); a position outside the list throws.
		return this.items == null ? null : (MediaInfo)this.items.get(location);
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
		// Every row reports id 0.
		return 0;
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
		ThemeViewHolder holder;
		
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.theme_item,null);
			
			holder = new ThemeViewHolder(this);

			holder.icon = (ImageView) convertView.findViewById(R.id.theme_item_icon);

			if (holder.icon.getDrawable() != null)
			{
				defaultIcon = holder.icon.getDrawable().getConstantState();
			}

			holder.nameText = (TextView) convertView.findViewById(R.id.theme_item_name);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ThemeViewHolder) convertView.getTag();
		}
		
		currentItem = getItemAt(position);
		
		holder.nameText.setText(currentItem.link);

		// Positions 0 and 1 set their own icon; later rows show the layout default icon.
		if(position==0)
		{
			holder.icon.setImageResource(R.drawable.logo);
		}
		else if(position==1)
		{
			holder.icon.setImageResource(R.drawable.surfingeyes_logo);
		}
		else
		{
			holder.icon.setImageDrawable(defaultIcon == null ? null : defaultIcon.newDrawable());
		}
		return convertView;
	}
}
