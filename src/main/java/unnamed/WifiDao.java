/*
 * Reads and writes the wifi table through the provider, keyed by ssid and reusing TimedFileInfo
 * with url as the ssid and path as the password. Failures are logged and returned as null or
 * false.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * WIFI信息的data access
 * 
 */
public final class WifiDao extends BaseDao {

	/**
	 * Static and reparsed by each constructor, so it is shared by all instances.
	 */
	private static Uri wifiUri;

	public WifiDao(Context context) {
		super(context);
		wifiUri = Uri.parse(WIFI_URI);
	}

	/**
	 * 删除wifi信息
	 * 
	 * @param ssid
	 * @return
	 */
	private boolean deleteWifi(String ssid) {
		boolean status = true;
		try {
			String[] selectionArgs = new String[] { ssid };
			// Returns true whenever delete does not throw, even if no row matched.
			delete(wifiUri, "ssid = ? ", selectionArgs);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

	/**
	 * 获取wifi信息
	 * 
	 * @param ssid
	 * @return
	 */
	public final TimedFileInfo findWifi(String ssid) {
		TimedFileInfo task = null;
		Cursor c = null;
		try {
			String[] projection = new String[] { "ssid", "password" };
			String[] selectionArgs = new String[] { ssid };
			c = query(wifiUri, projection, "ssid = ? ", selectionArgs, null);
			if (c != null) {
				int index_ssid = c.getColumnIndex("ssid");
				int index_password = c.getColumnIndex("password");

				// Only the first matching row is used; null is returned when none matches.
				if (c.moveToFirst()) {
					task = new TimedFileInfo();
					task.url = c.getString(index_ssid);
					task.path = c.getString(index_password);
				}
			}
		} catch (Exception e) {
			BaseDao.logException(e);
		} finally {
			BaseDao.closeCursor(c);
		}

		return task;
	}

	/**
	 * 存储wifi信息
	 * 
	 * @param wifi
	 * @return
	 */
	public final boolean insertWifi(TimedFileInfo wifi) {
		boolean status = true;
		try {
			ContentValues values = new ContentValues();
			values.put("ssid", wifi.url);
			values.put("password", wifi.path);
			// Nothing here checks for an existing ssid; the insert is passed to the provider as
			// is.
			insert(wifiUri, values);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

	/**
	 * 更新wifi信息
	 * 
	 * @param wifi
	 * @return
	 */
	public final boolean updateWifi(TimedFileInfo wifi) {
		boolean status = true;
		try {
			ContentValues values = new ContentValues();
			// A blank path leaves the stored password unchanged; the row is matched by the ssid
			// held in url.
			if (StringUtil.isNotBlank(wifi.path)) {
				values.put("password", wifi.path);
			}
			String[] selectionArgs = new String[] { wifi.url };
			update(wifiUri, values, "ssid = ? ", selectionArgs);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

}
