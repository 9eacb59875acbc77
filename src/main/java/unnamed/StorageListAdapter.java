/*
 * Shows storage cards as rows with a name, capacity text, usage bar, status text and checkbox, and
 * keeps the user's checked cards in the public selectedItems list. Each KeyValueRecord2 carries
 * the total size in value, the available size in key and a status code in extra, all as strings.
 * getView parses these on every bind and sets the checkbox from selectedItems. onClick, registered
 * on every checkbox, adds or removes the record at the position stored in the box's tag, so that
 * tag is the only link from a click to its record.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * Sd卡列表适配器
 */
public final class StorageListAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * 列表项目数据
	 */
	ArrayList items;

	/**
	 * 上下文（全局信息接口）
	 */
	Context context;
	
	/**
	 * 被点击的项目
	 */
	KeyValueRecord2 clickedItem;
	
	/**
	 * 当前项目
	 */
	KeyValueRecord2 currentItem;
	
	/**
	 * 之前的项目
	 */
	KeyValueRecord2 lastItem;
	
	/**
	 * 状态文字的默认颜色
	 */
	private ColorStateList statusDefaultColors;
	
	/**
	 * 选中的项目
	 */
	public ArrayList selectedItems;
	
	/**
	 * 全选
	 */
	public boolean selectAll;
	
	/**
	 * 默认构造器
	 * 
	 * @param context
	 *            上下文（全局信息接口）
	 */
	public StorageListAdapter(Context context)
	{
		// selectedItems starts empty and holds record references; contains and remove compare
		// entries with KeyValueRecord2.equals.
		this.selectedItems = new ArrayList();
		this.context = context;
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
		return this.items == null ? null : (KeyValueRecord2)this.items.get(position);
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
	
	private KeyValueRecord2 getItemAt(int location)
	{
		return this.items == null ? null : (KeyValueRecord2)this.items.get(location);
	}
	
	/**
	 * Rounds half up to index decimal places by scaling with 10^index, adding 0.5, flooring and
	 * scaling back. For example, 3.14159 with index 2 gives floor(314.159 + 0.5) / 100 = 3.14,
	 * while 2.675 gives 2.67 because 2.675 * 100 is slightly below 267.5 in binary.
	 */
	private static Double roundValue(double value, int index) 
    {  
        Double rval = null;
        double vb = 10; 
        double exp = index;
        
        try
        {
        	// Math.pow(a,b)返回a的b次幂。
        	double vm = Math.pow(vb,exp);
        	// 四舍五入到指定小数位
        	rval = (double)(Math.floor(value*vm+0.5)/vm); 
        }
        catch (Exception e)
        {
           e.printStackTrace();
        } 
        return rval;  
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
		StorageViewHolder holder;

		if (convertView == null)
		{
			holder = new StorageViewHolder(this);
			
			convertView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context, "sd_manager_item");

			holder.nameText = (TextView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("sd_name","id"));
			
			holder.capacityText = (TextView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("sd_capacity","id"));
			
			holder.layout = (RelativeLayout) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("sd_layout","id"));
			
			holder.capacityBar = (ProgressBar) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("sd_progress","id"));
			
			holder.statusText = (TextView)convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("sd_status_txt","id"));
			
			// Captured from a freshly inflated row before any bind changes the colour.
			this.statusDefaultColors = holder.statusText.getTextColors();
			
			holder.checkBox = (CheckBox)convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("sd_checkbox","id"));

			convertView.setTag(holder);
		}
		else
		{
			holder = (StorageViewHolder) convertView.getTag();
		}
		
		// Reads items directly, so setItems must be called before the list binds rows.
		this.currentItem = (KeyValueRecord2)this.items.get(position);
		
		holder.nameText.setText(this.currentItem.label);
		
		// value is parsed as the total and key as the available amount; Double.parseDouble throws
		// NumberFormatException on non-numeric text.
		double total = Double.parseDouble(this.currentItem.value);
		
		double available = Double.parseDouble(this.currentItem.key);
		
		double used = total - available;
		
		//使用量
		int persent = (int)((used/total)*100);

		// The progress is the used share truncated to an int: total 32 and available 8 give used
		// 24 and (24 / 32) * 100 = 75, while 7.9 used of 8 gives 98.75, shown as 98.
		holder.capacityBar.setProgress(persent);
		
		// Region CN or HK selects the Chinese wording and any other country the English. The
		// available figure is re-parsed, so key "8" shows as "8.0", while the total string is
		// shown exactly as stored.
		if (convertView.getResources().getConfiguration().locale.getCountry().equals("CN"))
		{    	
			holder.capacityText.setText(Double.parseDouble(this.currentItem.key)+"G可用，共"+this.currentItem.value+"G");
		}
		else if(convertView.getResources().getConfiguration().locale.getCountry().equals("HK"))
		{
			holder.capacityText.setText(Double.parseDouble(this.currentItem.key)+"G可用，共"+this.currentItem.value+"G");
		}
		else
		{
			holder.capacityText.setText(Double.parseDouble(this.currentItem.key)+"G available, total "+this.currentItem.value+"G");
		}
		
		// The default colour is restored before the status is chosen, so red from a "2" row does
		// not carry over to a recycled row.
		holder.statusText.setTextColor(this.statusDefaultColors);
		// Only "0", "1", "3", "2" and "9" set a status string; any other code leaves whatever text
		// the recycled row showed last.
		if(this.currentItem.extra.equals("0"))
		{
			holder.statusText.setText(R.string.zhengc);
		}
		else if(this.currentItem.extra.equals("1"))
		{
			holder.statusText.setText(R.string.unformate);
		}
		else if(this.currentItem.extra.equals("3"))
		{
			holder.statusText.setText(R.string.formating);
		}
		else if(this.currentItem.extra.equals("2"))
		{
			holder.statusText.setText(R.string.yichang);
			// Text colour is set to red only for code "2"; the other branches use the default
			// colour restored above.
			holder.statusText.setTextColor(convertView.getResources().getColor(R.color.common_red));
		}
		else if(this.currentItem.extra.equals("9"))
		{
			holder.statusText.setText(R.string.weizhi);
		}
		
		// Each bind shows the box checked only if its item is in selectedItems.
		holder.checkBox.setChecked(selectedItems.contains(this.currentItem));
		
		// The adapter itself listens on every checkbox, so onClick can find the record only
		// through the position tag set next.
		holder.checkBox.setOnClickListener(this);
		
		// The tag is reset on each bind because a recycled checkbox moves to a new position.
		holder.checkBox.setTag(position);
		
		return convertView;
	}

	/**
	 * 点击事件
	 */
	public final void onClick(View view)
	{
		// Only views with the sd_checkbox id are handled, and a CheckBox has already toggled when
		// its click listener runs, so isChecked gives the new state.
		switch (view.getId())
		{
		
			case R.id.sd_checkbox:
				Logger.debug("hss", view.getTag()+""+"dianjideweizhi");
				
			    // Unboxes the Integer position that getView stored as the tag.
			    int position = (Integer) view.getTag();

		        clickedItem = (KeyValueRecord2)items.get(position);
				
				// The box's own checked state decides whether the item is added or removed.
				if (((CheckBox) view).isChecked())
				{
			        // The contains check keeps a record from being added twice.
			        if(!selectedItems.contains(clickedItem))
		    		{
			        	selectedItems.add(clickedItem);
		    		}
			        
			    }
			    else
			    {
		        	// remove(Object) drops the first equal entry and does nothing if the record is
		        	// absent.
		        	selectedItems.remove(clickedItem);

			    }
				break;

			default:
				break;
		}
	}

}
