/*
 * Maps the business_ctnt SQLite table: it creates the table and its index, and runs update,
 * delete, query and insert straight against it with the caller's selection, ignoring the URI and
 * match code passed in. The constructor records the table name and the URI path
 * "eyes.business_ctnt" in BaseTable fields. Rows hold content per account, ordered by a ctnt_index
 * integer, with text, a URL and a local path.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class BusinessCtntTable extends BaseTable {

	public static final String tableName = "business_ctnt";

	private static final String uriPaths[] = new String[] { "eyes." + tableName };

	public BusinessCtntTable(DbHelper dbHelper) {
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
		// SQLiteDatabase.insert returns the new rowid, or -1 on failure, so the result is a Uri
		// such as "5" or "-1", not a content URI.
		long id = db.insert(tableName, null, values);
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
			// IF NOT EXISTS lets repeated calls succeed without touching existing rows.
			sql.append("CREATE TABLE IF NOT EXISTS " + tableName + "(");
			sql.append(BusinessCtntColumns.account + " VARCHAR(50) NOT NULL,");
			sql.append(BusinessCtntColumns.ctntIndex + " INTEGER,");
			sql.append(BusinessCtntColumns.ctnt + " TEXT,");
			sql.append(BusinessCtntColumns.ctntUrl + " VARCHAR(200),");
			sql.append(BusinessCtntColumns.localPath + " VARCHAR(50)");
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
		boolean result = false;
		try {
			StringBuilder sqlIndex = new StringBuilder();
			// Unlike the table statement, the index statement lacks IF NOT EXISTS, so a second
			// call throws, is caught and returns false.
			sqlIndex.append(
					"CREATE INDEX " + BusinessCtntIndex.indexName + " ON " + tableName + "(" + BusinessCtntColumns.account + "," + BusinessCtntColumns.ctntIndex + ");");
			Logger.debug(tableName, sqlIndex.toString());
			db.execSQL(sqlIndex.toString());
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	@Override
	public boolean upgrade(SQLiteDatabase db, Context context) {
		return true;
	}

}
