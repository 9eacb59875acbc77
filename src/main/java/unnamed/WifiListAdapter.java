/*
 * Binds CustomAccount records into Wi-Fi rows, reading each field by the name it carries. password
 * fills the SSID text, customName is parsed as a signal level, authCode selects the security label
 * and lock icon, and areaId "1" marks the connected row. Background drawables depend on position,
 * so the first and last rows get their own. Text is chosen by the configuration locale's country:
 * Chinese for CN and HK, English otherwise. Themed inflation casts the context to
 * BaseBusinessActivity.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * Wifi列表项适配器
 */
public final class WifiListAdapter extends BaseAdapter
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
	 * 当前项目
	 */
	CustomAccount currentItem;

	/**
	 * SSID text colours of a freshly inflated row
	 */
	private ColorStateList ssidDefaultColors;
	
	/**
	 * 默认构造器
	 * 
	 * @param context
	 *            上下文（全局信息接口）
	 */
	public WifiListAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * 获取指定位置的列表项
	 * 
	 * @param location
	 *            item位置
	 * @return 列表项对应的数据
	 */
	private CustomAccount getItemAt(int location)
	{
		// There is no null check here, so setItems must come before the list asks for items.
		return (CustomAccount)this.items.get(location);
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
		WifiViewHolder holder;

		if (convertView == null)
		{
			holder = new WifiViewHolder(this);
			
			convertView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context, "wifi_config_item");

			holder.ssidText = (TextView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("wifi_config_ssid_txt","id"));
			// Captured from a fresh row before any bind recolours it; getView restores it on rows
			// that are not connected.
			ssidDefaultColors = holder.ssidText.getTextColors();
			
			holder.statusText = (TextView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("wifi_config_isuserd_txt","id"));

			holder.lockImage = (ImageView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("wifi_config_lock_img","id"));

			holder.signalImage = (ImageView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("wifi_config_signal_img","id"));

			holder.moreImage = (ImageView) convertView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("wifi_config_right_more","id"));

			convertView.setTag(holder);
		}
		else
		{
			holder = (WifiViewHolder) convertView.getTag();
		}
		
		// currentItem is overwritten on every bind and only reflects the row being bound.
		currentItem = getItemAt(position);
		
		holder.ssidText.setText(currentItem.password);
		
		String securyity = "";
		
		// Integer.valueOf throws NumberFormatException if customName is not an integer string.
		int signal = Integer.valueOf(currentItem.customName);

		// 首项、末项与中间项使用不同的背景
		if(position == 0)
		{
			convertView.setBackgroundResource(R.drawable.settings_page_up_bg);
		}
		else if(position == items.size() -1)
		{
			// With a single row, the position 0 test wins, so that row gets the top background.
			convertView.setBackgroundResource(R.drawable.settings_page_down_bg);
		}
		else
		{
			convertView.setBackgroundResource(R.drawable.settings_page_middle_bg);
		}
		
		// Codes "1" to "5" map to labels; "0" and any other code leave securyity empty.
		if(currentItem.authCode.equals("1"))
		{
			securyity = "WEP";
		}
		else if(currentItem.authCode.equals("2"))
		{
			securyity = "WPA-PSK";
		}
		else if(currentItem.authCode.equals("3"))
		{
			securyity = "WPA-PSK/WPA2-PSK";
		}
		else if(currentItem.authCode.equals("4"))
		{
			securyity = "WPA2-PSK";
		}
		else if(currentItem.authCode.equals("5"))
		{
			if (convertView.getResources().getConfiguration().locale.getCountry().equals("CN"))
			{    	
				securyity = "其他";
			}
			else if(convertView.getResources().getConfiguration().locale.getCountry().equals("HK"))
			{
				securyity = "其他";
			}
			else
			{
				securyity = "Other";
			}
		}
		
		// The lock icon is shown for secured rows and hidden for open ("0") rows.
		holder.lockImage.setVisibility(currentItem.authCode.equals("0") ? View.INVISIBLE : View.VISIBLE);
		
		// The signal bands are 0–25 for wifi, 26–50 for wifi1 and 51–75 for wifi2, with everything
		// else, including negatives and values over 75, using wifi3; for example 60 gives wifi2.
		if(signal>=0 && signal<=25)
		{
			holder.signalImage.setImageResource(R.drawable.wifi);
		}
		else if(signal>25 && signal<=50)
		{
			holder.signalImage.setImageResource(R.drawable.wifi1);
		}
		else if(signal>50 && signal<=75)
		{
			holder.signalImage.setImageResource(R.drawable.wifi2);
		}
		else
		{
			holder.signalImage.setImageResource(R.drawable.wifi3);
		}
		
		// Connected rows get a highlighted SSID colour; other rows get the layout's default colour.
		if(currentItem.areaId.equals("1"))
		{
			if (convertView.getResources().getConfiguration().locale.getCountry().equals("CN"))
			{    	
				holder.statusText.setText("已连接");
			}
			else if(convertView.getResources().getConfiguration().locale.getCountry().equals("HK"))
			{
				holder.statusText.setText("已連接");
			}
			else
			{
				holder.statusText.setText("Connected");
			}
			
			// Color.rgb(99, 155, 203) builds an opaque colour from those red, green and blue
			// values.
			holder.ssidText.setTextColor(Color.rgb(99, 155, 203)); 
		}
		else
		{
			if (convertView.getResources().getConfiguration().locale.getCountry().equals("CN"))
			{    	
				// The security label chosen above is inserted here; for example authCode "4" in a
				// CN locale gives "通过WPA2-PSK连接".
				holder.statusText.setText("通过"+securyity+"连接");
			}
			else if(convertView.getResources().getConfiguration().locale.getCountry().equals("HK"))
			{
				holder.statusText.setText("通過"+securyity+"連接");
			}
			else
			{
				holder.statusText.setText("Secured whith "+securyity);
			}
			
			holder.ssidText.setTextColor(ssidDefaultColors);
			
			// Open networks replace the security text with a "none" label and set the signal icon
			// again using the same bands, which gives the same icon as before.
			if(currentItem.authCode.equals("0"))
			{
				if (convertView.getResources().getConfiguration().locale.getCountry().equals("CN"))
				{    	
					holder.statusText.setText("无");
				}
				else if(convertView.getResources().getConfiguration().locale.getCountry().equals("HK"))
				{
					holder.statusText.setText("無");
				}
				else
				{
					holder.statusText.setText("None");
				}
				
				if(signal>=0 && signal<=25)
				{
					holder.signalImage.setImageResource(R.drawable.wifi);
				}
				else if(signal>25 && signal<=50)
				{
					holder.signalImage.setImageResource(R.drawable.wifi1);
				}
				else if(signal>50 && signal<=75)
				{
					holder.signalImage.setImageResource(R.drawable.wifi2);
				}
				else
				{
					holder.signalImage.setImageResource(R.drawable.wifi3);
				}
			}
		}
		return convertView;
	}
}
