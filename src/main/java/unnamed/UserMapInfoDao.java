/*
 * Stores and reads device map entries in the usermapinfo table through the provider, one row per
 * mpId, each tagged with the owning account. The booleans onlineFlag and ptzFlag are stored as 1
 * or 0 and read back by comparing the column text with 1. Lookups go by mpId or account, and
 * updates go by mpId and skip string values that fail StringUtil.isValid. saveBatch inserts many
 * rows in one provider batch. Failures become false, an empty or partial result, or a default
 * DeviceInfo instead of exceptions.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 地图数据的data access
 * 
 */
public final class UserMapInfoDao extends BaseDao {
	/**
	 * Static and reparsed by each constructor, so all instances share it.
	 */
	private static Uri mapInfoUri;

	public UserMapInfoDao(Context context) {
		super(context);
		mapInfoUri = Uri.parse(USERMAPINFO_URI);
	}

	/** 批量存储地图信息 */
	private boolean saveBatch(ArrayList<DeviceInfo> list, String account) {
		// Each device becomes one insert operation with the same account, and all are applied in
		// one applyBatch call; an exception while building or applying them returns false. An
		// empty list builds no operations.
		try {
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			for (DeviceInfo val : list) {
				ContentValues values = new ContentValues();
				values.put("account", account);
				values.put("alarmStatus", val.alarmStatus);
				values.put("latitude", val.latitude);
				values.put("longitude", val.longitude);
				values.put("mpId", val.mpId);
				values.put("mpName", val.mpName);
				values.put("onlineFlag", val.onlineFlag ? 1 : 0);
				values.put("ptzFlag", val.ptzFlag ? 1 : 0);
				values.put("puSn", val.puSn);
				Logger.log("hss", "UserMpInfo:URI-----------" + mapInfoUri);
				ops.add(ContentProviderOperation.newInsert(mapInfoUri).withValues(values).build());
			}
			applyBatch(ops);
			return true;
		} catch (Exception e) {
			BaseDao.logException(e);
			return false;
		}
	}

	/**
	 * 获取pu信息
	 * 
	 * @param mpId
	 * @return
	 */
	public final DeviceInfo findMapInfo(String mpId) {
		Cursor c = null;
		// Created before the query, so the caller always gets an object. With no match or on an
		// exception its fields stay as DeviceInfo's constructor left them, and mpId is not filled
		// from the row.
		DeviceInfo deviceInfo = new DeviceInfo();
		try {
			String[] projection = new String[] { "alarmStatus", "latitude", "longitude", "mpName", "onlineFlag",
					"ptzFlag", "puSn" };

			String[] selectionArgs = new String[] { mpId };
			c = query(mapInfoUri, projection, "mpId = ? ", selectionArgs, null);
			if (c != null) {
				if (c.moveToFirst()) {
					deviceInfo.alarmStatus = c.getString(c.getColumnIndex("alarmStatus"));
					deviceInfo.latitude = c.getString(c.getColumnIndex("latitude"));
					deviceInfo.longitude = c.getString(c.getColumnIndex("longitude"));
					deviceInfo.mpName = c.getString(c.getColumnIndex("mpName"));
					// The flag is read as text and compared with 1. A NULL column makes equals
					// throw; the catch below logs it, and the fields read so far are returned.
					if (c.getString(c.getColumnIndex("onlineFlag")).equals("1")) {
						deviceInfo.onlineFlag = true;
					} else {
						deviceInfo.onlineFlag = false;
					}
					if (c.getString(c.getColumnIndex("ptzFlag")).equals("1")) {
						deviceInfo.ptzFlag = true;
					} else {
						deviceInfo.ptzFlag = false;
					}
					deviceInfo.puSn = c.getString(c.getColumnIndex("puSn"));
				}
			}
		} catch (Exception e) {
			BaseDao.logException(e);
		} finally {
			BaseDao.closeCursor(c);
		}
		Logger.log("hss", mpId + "=======");
		return deviceInfo;
	}

	/***
	 * 更新PU的信息
	 * 
	 * @param mapInfo
	 * @return
	 */
	public final boolean updateMapInfo(DeviceInfo mapInfo) {
		boolean status = true;

		try {
			ContentValues values = new ContentValues();
			if (StringUtil.isValid(mapInfo.alarmStatus))
				values.put("alarmStatus", Integer.valueOf(mapInfo.alarmStatus));
			// Both flags are written on every update, so a default false in mapInfo resets the
			// stored flag to 0.
			if (mapInfo.onlineFlag)
				values.put("onlineFlag", Integer.valueOf(1));
			else {
				values.put("onlineFlag", Integer.valueOf(0));
			}
			if (mapInfo.ptzFlag)
				values.put("ptzFlag", Integer.valueOf(1));
			else {
				values.put("ptzFlag", Integer.valueOf(0));
			}
			if (StringUtil.isValid(mapInfo.latitude))
				values.put("latitude", mapInfo.latitude);
			if (StringUtil.isValid(mapInfo.longitude))
				values.put("longitude", mapInfo.longitude);
			if (StringUtil.isValid(mapInfo.mpName))
				values.put("mpName", mapInfo.mpName);
			if (StringUtil.isValid(mapInfo.puSn))
				values.put("puSn", mapInfo.puSn);
			String[] selectionArgs = new String[] { mapInfo.mpId };
			update(mapInfoUri, values, "mpId = ? ", selectionArgs);
		} catch (Exception e) {
			// This method prints the stack trace instead of calling BaseDao.logException.
			e.printStackTrace();
			status = false;
		}
		return status;
	}

	/**
	 * 插入PU信息
	 * 
	 * @param mapInfo
	 * @param account
	 * @return
	 */
	public final boolean insertMapInfo(DeviceInfo mapInfo, String account) {
		boolean status = true;
		try {
			ContentValues values = new ContentValues();
			values.put("account", account);
			values.put("alarmStatus", mapInfo.alarmStatus);
			values.put("latitude", mapInfo.latitude);
			values.put("longitude", mapInfo.longitude);
			values.put("mpId", mapInfo.mpId);
			values.put("mpName", mapInfo.mpName);
			// Unlike updateMapInfo, this inserts alarmStatus as the given string without
			// conversion.
			values.put("onlineFlag", mapInfo.onlineFlag ? 1 : 0);
			values.put("ptzFlag", mapInfo.ptzFlag ? 1 : 0);
			values.put("puSn", mapInfo.puSn);
			insert(mapInfoUri, values);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

	/***
	 * 更新PU名称
	 * 
	 * @param mpId
	 * @param mpName
	 * @return
	 */
	public final boolean updateMpName(String mpId, String mpName) {
		boolean status = true;
		try {
			ContentValues values = new ContentValues();
			// If mpName fails StringUtil.isValid, values stays empty and update is still called
			// with it.
			if (StringUtil.isValid(mpName))
				values.put("mpName", mpName);
			String[] selectionArgs = new String[] { mpId };
			update(mapInfoUri, values, "mpId = ? ", selectionArgs);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

	/***
	 * 查询PU信息
	 * 
	 * @param account
	 * @return
	 */
	public final ArrayList<DeviceInfo> findMapInfosByAccount(String account) {
		// Each row matching the account adds one DeviceInfo, in cursor order; no sort order is
		// given.
		ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
		Cursor c = null;
		try {
			String[] projection = new String[] { "mpId", "mpName", "latitude", "longitude", "onlineFlag", "ptzFlag",
					"puSn", "alarmStatus" };
			String[] selectionArgs = new String[] { account };
			c = query(mapInfoUri, projection, "account = ? ", selectionArgs, null);
			if (c != null) {
				while (c.moveToNext()) {
					DeviceInfo mpInfo = new DeviceInfo();
					mpInfo.mpId = c.getString(c.getColumnIndex("mpId"));
					mpInfo.mpName = c.getString(c.getColumnIndex("mpName"));
					mpInfo.alarmStatus = c.getString(c.getColumnIndex("alarmStatus"));
					mpInfo.latitude = c.getString(c.getColumnIndex("latitude"));

					if (c.getString(c.getColumnIndex("onlineFlag")).equals("1")) {
						mpInfo.onlineFlag = true;
					} else {
						mpInfo.onlineFlag = false;
					}
					if (c.getString(c.getColumnIndex("ptzFlag")).equals("1")) {
						mpInfo.ptzFlag = true;
					} else {
						mpInfo.ptzFlag = false;
					}
					mpInfo.puSn = c.getString(c.getColumnIndex("puSn"));
					mpInfo.longitude = c.getString(c.getColumnIndex("longitude"));
					list.add(mpInfo);
				}
			}
		} catch (Exception e) {
		} finally {
			BaseDao.closeCursor(c);
		}
		// After an exception, which is not logged, this holds the rows read before it.
		return list;
	}

	/***
	 * 更新PU名称
	 * 
	 * @param mpId
	 * @param puName
	 * @return
	 */
	public final boolean renameMapInfo(String mpId, String puName) {
		// Same update as updateMpName: only mpName is written, the row is matched by mpId, and an
		// invalid name leaves values empty.
		boolean status = true;
		try {
			ContentValues values = new ContentValues();
			if (StringUtil.isValid(puName))
				values.put("mpName", puName);
			String[] selectionArgs = new String[] { mpId };
			update(mapInfoUri, values, "mpId = ? ", selectionArgs);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}
}
