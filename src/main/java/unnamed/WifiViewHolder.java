/*
 * Caches one Wi-Fi row's five views, found once when WifiListAdapter.getView inflates
 * wifi_config_item and read back from the row tag on reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Wifi列表项持有者
 */
final class WifiViewHolder
{
	/**
	 * SSID
	 */
	public TextView ssidText;
	
	public TextView statusText;
	
	public ImageView lockImage;
	
	public ImageView signalImage;
	
	public ImageView moreImage;
	
	/**
	 * 所有者
	 */
	final WifiListAdapter owner;

	/**
	 * 默认构造器
	 * 
	 * @param owner
	 *            所有者
	 */
	WifiViewHolder(WifiListAdapter owner)
	{
		this.owner = owner;
	}
}
