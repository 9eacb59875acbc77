/*
 * Maps the userlikeinfo SQLite table, which pairs an account with an mpId, mpName and preview
 * image URL under an autoincrement id. update, delete, query and insert pass the caller's values
 * and selection straight to SQLiteDatabase for this table and ignore the URI and match code. The
 * constructor records the table name and the URI path "eyes.userlikeinfo" in BaseTable fields.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class UserLikeInfoTable extends BaseTable {

	public static final String tableName = "userlikeinfo";

	private static final String uriPaths[] = new String[] { "eyes." + tableName };

	public UserLikeInfoTable(DbHelper dbHelper) {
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
		// Returns a Uri made from the new rowid, such as "7", or "-1" when the insert fails.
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
			// AUTOINCREMENT ids are never reused, even after rows are deleted.
			sql.append(UserLikeInfoColumns.id + " INTEGER PRIMARY KEY AUTOINCREMENT,");
			sql.append(UserLikeInfoColumns.account + " VARCHAR(40)  NOT NULL,");
			sql.append(UserLikeInfoColumns.mpId + " VARCHAR(80) NOT NULL,");
			sql.append(UserLikeInfoColumns.mpName + " VARCHAR(100) NOT NULL,");
			sql.append(UserLikeInfoColumns.preImgUrl + " VARCHAR(200) NOT NULL");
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
		// Creates no index and reports false.
		return false;
	}

	@Override
	public boolean upgrade(SQLiteDatabase db, Context context) {
		return false;
	}

}
