/*
 * Column names for the usermapinfo table; UserMapInfoTable stores latitude and longitude as text
 * and makes the three flag columns integers that default to 0.
 */
package unnamed;

import android.provider.BaseColumns;

public final class UserMapInfoColumns implements BaseColumns {

	public static final String id = "id";
	public static final String account = "account";
	public static final String mpId = "mpId";
	public static final String latitude = "latitude";
	public static final String longitude = "longitude";
	public static final String mpName = "mpName";
	public static final String onlineFlag = "onlineFlag";
	public static final String ptzFlag = "ptzFlag";
	public static final String alarmStatus = "alarmStatus";
	public static final String puSn = "puSn";
}
