/*
 * Routes content provider calls to tables. onCreate builds a DbHelper, lets the subclass fill its
 * tables, then registers every Uri path of table i under match code i. Query, insert, update,
 * delete and getType each match the Uri, take the table at that index, and pass the code on so a
 * table can tell its own paths apart. The tables must be in place when setupDatabase returns,
 * since the matcher is built only here.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * A content provider over one database. The subclass names the authority, sets up the database
 * with its tables and handles upgrades; each Uri path a table lists is routed to that table.
 */
public abstract class BaseProvider extends ContentProvider {
	private DbHelper dbHelper;
	private UriMatcher uriMatcher;

	protected abstract String getAuthority();

	protected abstract void setupDatabase(DbHelper dbHelper);

	/** Returns true when the upgrade is complete; false lets DbHelper finish it. */
	protected abstract boolean onUpgrade(SQLiteDatabase db, int oldv, int newv, DbHelper dbHelper);

	@Override
	public boolean onCreate() {
		dbHelper = new DbHelper(getContext(), this);
		setupDatabase(dbHelper);
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// The match code is the table's list index: every path of the second table maps to 1, and
		// tableFor reads it back with get(1).
		for (int i = 0; i < dbHelper.tables.size(); i++) {
			for (String path : dbHelper.tables.get(i).baseUriPaths) {
				uriMatcher.addURI(getAuthority(), path, i);
			}
		}
		return true;
	}

	private BaseTable tableFor(int match, Uri uri) {
		// UriMatcher.NO_MATCH is -1, so an unregistered Uri throws IllegalArgumentException
		// instead of reaching a table.
		if (match < 0) {
			throw new IllegalArgumentException("Unknown Uri: " + uri);
		}
		return dbHelper.tables.get(match);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		int match = uriMatcher.match(uri);
		// The database comes from dbHelper on each call and goes, with the context and match code,
		// to the chosen table.
		return tableFor(match, uri).query(dbHelper.getDatabase(), getContext(), match, uri,
				projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int match = uriMatcher.match(uri);
		return tableFor(match, uri).insert(dbHelper.getDatabase(), getContext(), match, uri, values);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int match = uriMatcher.match(uri);
		return tableFor(match, uri).update(dbHelper.getDatabase(), getContext(), match, uri, values,
				selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int match = uriMatcher.match(uri);
		return tableFor(match, uri).delete(dbHelper.getDatabase(), getContext(), match, uri,
				selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		int match = uriMatcher.match(uri);
		// getType hands the table only the match code, not the Uri.
		return tableFor(match, uri).getType(match);
	}
}
