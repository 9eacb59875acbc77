/*
 * Turns a list of ProgramEntry objects into city rows for a ListView. setCities supplies the list,
 * and getCount and getItem read from it. getView inflates a themed row through the context, which
 * must be a BaseBusinessActivity, and caches the row's two TextViews in a CityViewHolder stored as
 * the row's tag. Each bound row hides the letter view and shows the entry's title with every "#"
 * removed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 城市列表适配器
 */
public final class CityListAdapter extends BaseAdapter
{
	/**
	 * 城市信息
	 */
	private ArrayList cities;
	
	/**
	 * 上下文（全局信息接口）
	 */
	private Context context;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 *            上下文（全局信息接口）
	 */
	public CityListAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * 获取城市名称首字母
	 * 
	 * @param city
	 *            城市名称
	 * @return 城市首字母（大写）
	 */
	private static String getInitial(String city)
	{
		String result;
		char firstLetter;
		String firstLetterString;
		boolean validity;
		String validIdentifier = "^[A-Za-z]+$";

		result = null;

		// A null name and a blank name both fall back to "#".
		if (city == null)
		{
			result = "#";
		}
		else if (city.trim().length() == 0)
		{
			result = "#";
		}
		else
		{
			// Only the first character after trimming is tested against the ASCII-letter pattern;
			// for example " beijing" gives "B", while "3rd" or a non-Latin first character gives
			// "#".
			firstLetter = city.trim().substring(0, 1).charAt(0);
			firstLetterString = String.valueOf(firstLetter);

			validity = Pattern.compile(validIdentifier).matcher(firstLetterString).matches();
			if (validity)
			{
				result = String.valueOf(firstLetter).toUpperCase();
			}
			else
			{
				result = "#";
			}
		}

		return result;
	}

	/**
	 * 设置城市集合
	 * 
	 * @param cities
	 *            城市集合
	 */
	public final void setCities(ArrayList cities)
	{
		this.cities = cities;
	}

	/**
	 * 获取列表项个数
	 */
	public final int getCount()
	{
		// A null list counts as empty, so the list shows no rows until setCities is called.
		return this.cities == null ? 0 : this.cities.size();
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
		// Once a list is set, position must lie in 0..getCount()-1, because ArrayList.get throws
		// outside that range.
		return this.cities == null ? null : ((ProgramEntry) this.cities.get(position));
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
		return position;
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
		CityViewHolder holder;
		String cityTitle;

		// A recycled row already carries its holder as the tag, so view lookups happen only when a
		// row is first inflated.
		if (convertView == null)
		{
			holder = new CityViewHolder(this);

			// The layout and ids are resolved by name through the activity's theme helper, so the
			// cast requires the constructor's context to be a BaseBusinessActivity.
			convertView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context,"traffic_city_list_item");

			holder.letterText = (TextView) convertView
					.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("alpha","id"));

			holder.cityNameText = (TextView) convertView
					.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("city_name","id"));
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (CityViewHolder) convertView.getTag();
		}

		ProgramEntry city = (ProgramEntry) this.cities.get(position);
		cityTitle = city.title;

		holder.letterText.setVisibility(View.GONE);
		// Every "#" is stripped, wherever it appears, so "#Beijing" is shown as "Beijing".
		cityTitle = cityTitle.replace("#","");

		holder.cityNameText.setText(cityTitle);

		return convertView;
	}
}
