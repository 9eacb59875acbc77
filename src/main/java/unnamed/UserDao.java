/*
 * Reads and writes rows of the user table through the provider, mapping each row onto a
 * TimedFileInfo whose fields are reused: url holds account, path the password, mimeType
 * md5_password, startTime lasttime and endTime createtime. Rows are selected by account. Failures
 * are logged through BaseDao.logException and reported as null, a partial list or false rather
 * than thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 用户信息的data access
 * 
 */
public final class UserDao extends BaseDao {

	/**
	 * Static, so it is reparsed by every constructor and shared by all UserDao instances.
	 */
	private static Uri userUri;

	public UserDao(Context context) {
		super(context);
		userUri = Uri.parse(USER_URI);
	}

	/**
	 * 删除用户信息
	 * 
	 * @param account
	 * @return
	 */
	private boolean deleteUser(String account) {
		boolean status = true;
		try {
			String[] selectionArgs = new String[] { account };
			// Success means the call did not throw; the number of rows deleted is not checked.
			delete(userUri, "account = ? ", selectionArgs);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

	/**
	 * 获取用户信息
	 * 
	 * @param account
	 * @return
	 */
	public final TimedFileInfo findUser(String account) {
		TimedFileInfo task = null;
		Cursor c = null;
		try {
			String[] projection = new String[] { "account", "password", "md5_password", "lasttime", "createtime" };
			String[] selectionArgs = new String[] { account };
			// Only the first matching row is read; with no match task stays null.
			c = query(userUri, projection, "account = ? ", selectionArgs, null);
			if (c != null) {
				int index_account = c.getColumnIndex("account");
				int index_password = c.getColumnIndex("password");
				int index_md5_password = c.getColumnIndex("md5_password");
				int index_lasttime = c.getColumnIndex("lasttime");
				int index_createtime = c.getColumnIndex("createtime");

				if (c.moveToFirst()) {
					task = new TimedFileInfo();
					task.url = c.getString(index_account);
					task.path = c.getString(index_password);
					task.mimeType = c.getString(index_md5_password);
					task.startTime = c.getLong(index_lasttime);
					task.endTime = c.getLong(index_createtime);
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
	 * 获取所有用户信息
	 * 
	 * @return
	 */
	public final ArrayList<TimedFileInfo> listUsers() {
		ArrayList<TimedFileInfo> list = new ArrayList<TimedFileInfo>();
		Cursor c = null;
		try {
			String[] projection = new String[] { "account", "password", "md5_password", "lasttime", "createtime" };
			// Sorted by lasttime descending, so the most recently used account comes first.
			c = query(userUri, projection, null, null, "lasttime desc ");
			if (c != null) {
				int index_account = c.getColumnIndex("account");
				int index_password = c.getColumnIndex("password");
				int index_md5_password = c.getColumnIndex("md5_password");
				int index_lasttime = c.getColumnIndex("lasttime");
				int index_createtime = c.getColumnIndex("createtime");
				// Calling moveToNext from the starting position before the first row visits every
				// row, including the first.
				while (c.moveToNext()) {
					TimedFileInfo task = new TimedFileInfo();
					task.url = c.getString(index_account);
					task.path = c.getString(index_password);
					task.mimeType = c.getString(index_md5_password);
					task.startTime = c.getLong(index_lasttime);
					task.endTime = c.getLong(index_createtime);
					list.add(task);
				}
			}
		} catch (Exception e) {
			BaseDao.logException(e);
		} finally {
			BaseDao.closeCursor(c);
		}
		return list;
	}

	/**
	 * 存储用户信息
	 * 
	 * @param user
	 * @return
	 */
	public final boolean insertUser(TimedFileInfo user) {
		boolean status = true;
		try {
			ContentValues values = new ContentValues();
			values.put("account", user.url);
			values.put("password", user.path);
			values.put("md5_password", user.mimeType);
			// All five columns are written as given, including null strings.
			values.put("lasttime", user.startTime);
			values.put("createtime", user.endTime);
			insert(userUri, values);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

	/**
	 * 更新用户信息
	 * 
	 * @param user
	 * @return
	 */
	public final boolean updateUser(TimedFileInfo user) {
		boolean status = true;
		try {
			ContentValues values = new ContentValues();
			// Only values that carry data are written: blank strings and a startTime of zero or
			// less leave the stored column as it is, and createtime is never changed. Example: a
			// user with path set and startTime 0 updates only password, for the row whose account
			// equals url.
			if (StringUtil.isNotBlank(user.path)) {
				values.put("password", user.path);
			}
			if (StringUtil.isNotBlank(user.mimeType)) {
				values.put("md5_password", user.mimeType);
			}
			if (user.startTime > 0) {
				values.put("lasttime", user.startTime);
			}
			String[] selectionArgs = new String[] { user.url };
			update(userUri, values, "account = ? ", selectionArgs);
		} catch (Exception e) {
			BaseDao.logException(e);
			status = false;
		}
		return status;
	}

}
