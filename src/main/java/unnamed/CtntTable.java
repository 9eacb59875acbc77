/*
 * Stores episode rows per account through a content provider, using the inherited query,
 * applyBatch, update, delete, closeCursor and logException calls. queryCtnts reads an account's
 * rows back as SeriesEpisode objects, saveCtnts inserts a list of them in one batch, and
 * deleteCtnts removes every row of an account. Each public method catches any exception and logs
 * it. Failure then shows up as a false return or a possibly empty list, not as a thrown exception.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Content table.
 */
public final class CtntTable extends BaseDao {

	/**
	 * URI 用于访问Content Provider.
	 */
	private static Uri CONTENT_URI;

	public CtntTable(Context context) {
		super(context);
		// CONTENT_URI is static, so all instances share it, and each constructor call sets it to
		// the same value.
		CONTENT_URI = Uri.parse("content://com.obdenix.android.surfingeyes.PROVIDER_AUTHORITY/eyes.business_ctnt");
	}

	/**
	 * 更新剧集本地路径.
	 */
	private boolean updateLocalPath(String account, int index, String path) {
		boolean flag = true;
		try {
			String[] whereArgs = { account, String.valueOf(index) };
			ContentValues values = new ContentValues();
			values.put("localpath", path);
			update(CONTENT_URI, values, "account = ? and ctnt_index = ? ", whereArgs);
		} catch (Exception e) {
			logException(e);
			flag = false;
		}
		return flag;
	}

	/**
	 * 获取媒体剧集列表.
	 */
	public final ArrayList queryCtnts(String account) {
		Cursor cursor = null;
		// Created before the try, so a null cursor or an exception still returns an empty list and
		// never null.
		ArrayList list = new ArrayList();
		try {
			String[] projection = { "ctnt_index", "ctnt", "ctnt_url", "localpath" };
			String[] selectionArgs = { account };
			// Sorted by ctnt_index ascending, so episode 1 comes before episode 2 whatever order
			// the rows were inserted in.
			cursor = query(CONTENT_URI, projection, "account = ? ", selectionArgs, "ctnt_index asc ");
			if (cursor != null) {

				// Column positions are looked up once, before the loop, and reused for every row.
				int indexColumnIndex = cursor.getColumnIndex("ctnt_index");
				int ctntColumnIndex = cursor.getColumnIndex("ctnt");
				int ctntUrlColumnIndex = cursor.getColumnIndex("ctnt_url");
				int localPathColumnIndex = cursor.getColumnIndex("localpath");

				while (cursor.moveToNext()) {
					SeriesEpisode ctnt = new SeriesEpisode();
					ctnt.episode = cursor.getInt(indexColumnIndex);
					// ctnt goes to name, ctnt_url to poster, and localpath to summary. saveCtnts
					// writes name, poster and summary back to the same columns.
					ctnt.name = cursor.getString(ctntColumnIndex);
					ctnt.poster = cursor.getString(ctntUrlColumnIndex);
					ctnt.summary = cursor.getString(localPathColumnIndex);
					list.add(ctnt);
				}
			}
		} catch (Exception e) {
			logException(e);
		} finally {
			// Runs on success and on failure alike, so the cursor is closed even when reading a
			// row throws.
			closeCursor(cursor);
		}
		return list;
	}

	/**
	 * 保存媒体剧集列表.
	 */
	public final boolean saveCtnts(String account, ArrayList list) {
		boolean flag = true;
		try {
			// All inserts are collected first and handed to applyBatch together, one insert
			// operation per record.
			ArrayList operations = new ArrayList();

			Iterator itr = list.iterator();
			while (itr.hasNext()) {
				ContentValues values = new ContentValues();
				// A list element that is not a SeriesEpisode throws ClassCastException here. The
				// catch turns that into a false return, and no batch is applied.
				SeriesEpisode record = (SeriesEpisode) itr.next();
				values.put("account", account);
				values.put("ctnt_index", Integer.valueOf(record.episode));
				values.put("ctnt", record.name);
				values.put("ctnt_url", record.poster);
				values.put("localpath", record.summary);
				ContentProviderOperation operation = ContentProviderOperation
						.newInsert(CONTENT_URI).withValues(values).build();
				operations.add(operation);
			}

			// Rows are only added here. Earlier rows for the same account stay unless deleteCtnts
			// is called first.
			applyBatch(operations);
		} catch (Exception e) {
			logException(e);
			flag = false;
		}
		return flag;
	}

	/**
	 * 删除指定账号的媒体剧集记录.
	 */
	public final boolean deleteCtnts(String account) {
		// True means no exception was thrown, even if no row matched the account.
		boolean flag = true;
		try {
			String[] whereArgs = { account };
			delete(CONTENT_URI, "account = ? ", whereArgs);
		} catch (Exception e) {
			logException(e);
			flag = false;
		}
		return flag;
	}
}
