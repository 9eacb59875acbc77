/*
 * Maps the wifi SQLite table, with one password per ssid. update, delete, query and insert go
 * straight to SQLiteDatabase on this table with the caller's values and selection, ignoring the
 * URI and match code. The constructor stores the table name and the URI path "eyes.wifi" in
 * BaseTable fields. createIndex and upgrade do nothing and report true.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class WifiTable extends BaseTable {

	public static final String tableName = "wifi";
	public static final String insertTrigger = "wifi_insert_tig";
	public static final String updateTrigger = "wifi_update_tig";
	public static final String deleteTrigger = "wifi_delete_tig";

	private static final String uriPaths[] = new String[] { "eyes."
			+ tableName };

	public WifiTable(DbHelper dbHelper) {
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
		// Gives the new rowid as a bare Uri, or "-1" when the insert fails, for example on a
		// repeated ssid.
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
			// ssid is the primary key, so saving a second password for the same ssid needs update,
			// not insert.
			sql.append(WifiColumns.ssid + " VARCHAR(50) PRIMARY KEY NOT NULL,");
			sql.append(WifiColumns.password + " VARCHAR(50) NOT NULL");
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
