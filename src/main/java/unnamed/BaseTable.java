/*
 * Base of each table the provider routes to: the subclass sets baseTableName and baseUriPaths, the
 * provider registers those paths, and each call carries the matched code, so one table can serve
 * several paths. createTable, createIndex and upgrade each report success as a boolean.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * One table of the provider's database: its name, the Uri paths it answers (under the provider's
 * authority), and the work the provider hands it.
 */
public abstract class BaseTable {
	protected String baseTableName;
	/**
	 * Read in the provider's onCreate after setupDatabase; each path maps to this table's list
	 * index.
	 */
	protected String[] baseUriPaths;

	/**
	 * dbHelper is not kept, and no field is set here.
	 */
	public BaseTable(DbHelper dbHelper) {
	}

	public abstract int update(SQLiteDatabase db, Context context, int uriMatch, Uri uri,
			ContentValues values, String selection, String[] selectionArgs);

	public abstract int delete(SQLiteDatabase db, Context context, int uriMatch, Uri uri,
			String selection, String[] selectionArgs);

	public abstract Cursor query(SQLiteDatabase db, Context context, int uriMatch, Uri uri,
			String[] projection, String selection, String[] selectionArgs, String sortOrder);

	public abstract Uri insert(SQLiteDatabase db, Context context, int uriMatch, Uri uri,
			ContentValues values);

	public abstract String getType(int uriMatch);

	public abstract boolean createTable(SQLiteDatabase db, Context context);

	public abstract boolean createIndex(SQLiteDatabase db, Context context);

	public abstract boolean upgrade(SQLiteDatabase db, Context context);
}
