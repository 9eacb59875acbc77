/*
 * Maps the user SQLite table: one row per account, holding a password, an optional md5 password,
 * and last-use and creation times as BIGINT. update, delete, query and insert run directly on this
 * table through SQLiteDatabase with the caller's values and selection, ignoring the URI and match
 * code. The constructor records the table name and the URI path "eyes.user" in BaseTable fields.
 * createIndex and upgrade do nothing and report true.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class UserTable extends BaseTable {

	public static final String tableName = "user";
	public static final String insertTrigger = "user_insert_tig";
	public static final String updateTrigger = "user_update_tig";
	public static final String deleteTrigger = "user_delete_tig";

	private static final String uriPaths[] = new String[] { "eyes."
			+ tableName };

	public UserTable(DbHelper dbHelper) {
		super(dbHelper);
		this.baseTableName = tableName;
		this.baseUriPaths = uriPaths;
	}

	@Override
	public int update(SQLiteDatabase db, Context context, int uriMatch,
			Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return db.update(tableName, values, selection, selectionArgs);
	}

	@Override
	public int delete(SQLiteDatabase db, Context context, int uriMatch,
			Uri uri, String selection, String[] selectionArgs) {
		return db.delete(tableName, selection, selectionArgs);
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context context, int uriMatch,
			Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return db.query(tableName, projection, selection, selectionArgs, null,
				null, sortOrder);
	}

	@Override
	public Uri insert(SQLiteDatabase db, Context context, int uriMatch,
			Uri uri, ContentValues values) {
		long id = db.insert(tableName, null, values);
		// Returns the new rowid as a bare Uri, such as "3"; a failed insert, for example a
		// duplicate account, gives "-1".
		return Uri.parse(String.valueOf(id));
	}

	@Override
	public String getType(int uriMatch) {
		return null;
	}

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {

		boolean result = true;
		try {
			StringBuilder sql = new StringBuilder();
			sql.append("CREATE TABLE IF NOT EXISTS " + tableName + "(");
			// account is the primary key, so inserting the same account twice fails rather than
			// adding a row.
			sql.append(UserColumns.account + " VARCHAR(50) PRIMARY KEY NOT NULL,");
			sql.append(UserColumns.password + " VARCHAR(50) NOT NULL,");
			sql.append(UserColumns.md5Password + " VARCHAR(100),");
			// Both time columns are required; NOT NULL rejects an insert that lacks either one.
			sql.append(UserColumns.lastTime + " BIGINT NOT NULL,");
			sql.append(UserColumns.createTime + " BIGINT NOT NULL");
			sql.append(");");
			Logger.debug(tableName, sql.toString());
			db.execSQL(sql.toString());
		} catch (Exception e) {
			Logger.error(tableName, "Exception:", e);
			result = false;
		}
		return result;
	}

	@Override
	public boolean createIndex(SQLiteDatabase db, Context context) {
		return true;
	}

	@Override
	public boolean upgrade(SQLiteDatabase db, Context context) {

		return true;
	}


}
