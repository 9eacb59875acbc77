/*
 * Maps the usermapinfo SQLite table: one row per account and mpId, with a name, text coordinates,
 * online, ptz and alarm integers, and a puSn. CRUD calls go straight to SQLiteDatabase on this
 * table using the caller's values and selection, ignoring the URI and match code. The constructor
 * stores the table name and the URI path "eyes.usermapinfo" in BaseTable fields.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class UserMapInfoTable extends BaseTable {

	public static final String tableName = "usermapinfo";

	private static final String uriPaths[] = new String[] { "eyes." + tableName };

	public UserMapInfoTable(DbHelper dbHelper) {
		super(dbHelper);
		this.baseTableName = tableName;
		this.baseUriPaths = uriPaths;
	}

	@Override
	public int update(SQLiteDatabase db, Context context, int uriMatch, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(tableName, values, selection, selectionArgs);
	}

	@Override
	public int delete(SQLiteDatabase db, Context context, int uriMatch, Uri uri, String selection, String[] selectionArgs) {
		return db.delete(tableName, selection, selectionArgs);
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context context, int uriMatch, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(SQLiteDatabase db, Context context, int uriMatch, Uri uri, ContentValues values) {
		long id = db.insert(tableName, null, values);
		// Wraps the rowid from SQLiteDatabase.insert (-1 on failure) as a bare Uri such as "12".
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
			sql.append(UserMapInfoColumns.id + " INTEGER PRIMARY KEY AUTOINCREMENT,");
			sql.append(UserMapInfoColumns.account + " VARCHAR(40)  NOT NULL,");
			sql.append(UserMapInfoColumns.mpId + " VARCHAR(80) NOT NULL,");
			// Coordinates are VARCHAR, so sorting or comparing them in SQL works on text; for
			// example, "9.5" sorts after "10.2".
			sql.append(UserMapInfoColumns.latitude + " VARCHAR(50),");
			sql.append(UserMapInfoColumns.longitude + " VARCHAR(50),");
			sql.append(UserMapInfoColumns.mpName + " VARCHAR(100) NOT NULL,");
			// Rows inserted without these three flags get 0 for each.
			sql.append(UserMapInfoColumns.onlineFlag + " INTEGER DEFAULT 0,");
			sql.append(UserMapInfoColumns.ptzFlag + " INTEGER DEFAULT 0,");
			sql.append(UserMapInfoColumns.alarmStatus + " INTEGER DEFAULT 0,");
			sql.append(UserMapInfoColumns.puSn + " VARCHAR(50)");
			sql.append(");");
			db.execSQL(sql.toString());
		} catch (Exception e) {
			Logger.error(tableName, "Exception:", e);
			result = false;
		}
		return result;
	}

	@Override
	public boolean createIndex(SQLiteDatabase db, Context context) {
		// No index is created, and the result is false.
		return false;
	}

	@Override
	public boolean upgrade(SQLiteDatabase db, Context context) {
		return false;
	}

}
