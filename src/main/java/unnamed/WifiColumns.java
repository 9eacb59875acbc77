/*
 * Column names for the wifi table: an ssid key and its password.
 */
package unnamed;

import android.provider.BaseColumns;

public final class WifiColumns implements BaseColumns{
	//wifi表存放的是wifi密码帐号   ssid password
	public static final String ssid = "ssid";
	public static final String password = "password";
}
