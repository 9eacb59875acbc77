/*
 * Base for the content-provider DAOs. It holds the resolver from the given Context and forwards
 * insert, update, delete, query and batch calls to it unchanged, so subclasses only build URIs,
 * ContentValues and selections. It also publishes the table URIs and two static helpers, one for
 * closing cursors and one for logging SQL failures.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;

public class BaseDao {

	private static final String TAG = "ECPDao";

	/**
	 * Each table URI is the shared prefix plus the table name, e.g. AUTHORITY_PREFIX followed by
	 * user for USER_URI. The prefix is a compile-time constant, so using it before its declaration
	 * is allowed.
	 */
	public final static String BUSINESS_CTNT_URI = BaseDao.AUTHORITY_PREFIX + "business_ctnt";

	public final static String USER_URI = BaseDao.AUTHORITY_PREFIX + "user";

	public final static String USERMAPINFO_URI = BaseDao.AUTHORITY_PREFIX + "usermapinfo";

	public final static String USERLIKEINFO_URI = BaseDao.AUTHORITY_PREFIX + "userlikeinfo";

	public final static String WIFI_URI = BaseDao.AUTHORITY_PREFIX + "wifi";

	private static final String AUTHORITY_PREFIX = "content://com.obdenix.android.surfingeyes.PROVIDER_AUTHORITY/eyes.";

	protected Context context;
	protected ContentResolver resolver;
	long timestamp;

	public BaseDao(Context context) {
		this.context = context;
		this.resolver = context.getContentResolver();
	}

	private String getResourceString(int res) {
		return StringUtil.convert(context.getResources().getString(res));
	}

	public final Uri insert(Uri uri, ContentValues values) {
		return resolver.insert(uri, values);
	}

	public final int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
		return resolver.update(uri, values, where, selectionArgs);
	}

	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		return resolver.delete(uri, selection, selectionArgs);
	}

	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> list)
			throws OperationApplicationException, RemoteException {
		// Batch operations built from the table URIs reach the same provider as the single-row
		// calls because this authority equals the host part of AUTHORITY_PREFIX.
		return resolver.applyBatch("com.obdenix.android.surfingeyes.PROVIDER_AUTHORITY", list);
	}

	/**
	 * Null-safe, so callers can use it in finally even when the query threw or returned null.
	 */
	public static void closeCursor(Cursor c) {
		if (c != null) {
			c.close();
		}
	}

	public static void logException(Throwable t) {
		t.printStackTrace();
		Logger.log(TAG, "[SQL]:", t);
	}

}
