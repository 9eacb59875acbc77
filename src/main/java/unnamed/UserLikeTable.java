/*
 * Keeps device rows per account through a content provider, storing the columns account, mpId,
 * mpName and preImgUrl. It uses the inherited query, insert, delete and closeCursor calls.
 * queryMpInfos lists an account's rows as DeviceInfo objects, saveMpInfo adds one row, and
 * deleteMpInfo removes rows that match both the account and the device id. Exceptions are caught:
 * the save and delete methods log and return false, and the query returns whatever it had read.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserLikeTable extends BaseDao{

	/**
	 * URI 用于访问Content Provider
	 */
	private static Uri CONTENT_URI;
	public UserLikeTable(Context context){
		super(context);
		CONTENT_URI = Uri.parse("content://com.obdenix.android.surfingeyes.PROVIDER_AUTHORITY/eyes.userlikeinfo");
	}
	/**
	 * 新增多条关注卡扣信息
	 * */
	private boolean saveMpInfos(ArrayList<DeviceInfo> list, String account){
		boolean flag = true;
		DeviceInfo mpInfo;
		try{
			ArrayList operations = new ArrayList();
			Iterator itr = list.iterator();
			while(itr.hasNext()){
				mpInfo = (DeviceInfo) itr.next();
				ContentValues values = new ContentValues();
				values.put("account", account);
				values.put("mpId", mpInfo.mpId);
				values.put("mpName", mpInfo.mpName);
				values.put("preImgUrl", mpInfo.previewImgUrl);
				Logger.debug("hss", "UserMpInfo:URI-----------"+CONTENT_URI);
				ContentProviderOperation operation = ContentProviderOperation.newInsert(CONTENT_URI).withValues(values).build();
				operations.add(operation);
			}
			applyBatch(operations);
		}catch(Exception e){
			logException(e);
			flag = false;
		}
		return flag;
	}
	/**
	 * Never returns null. A miss or a failure yields a new DeviceInfo with no mpName. Rows match
	 * by mpId only, and the first row wins.
	 */
	private DeviceInfo queryMpName(String mpId){
		Cursor cursor = null;
		DeviceInfo mpItem = new DeviceInfo();
		try{
			String[] projection = {"mpName"};
			String[] selectionArgs = {mpId};
			cursor = query(CONTENT_URI, projection, "mpId = ? ", selectionArgs, null);
			if(cursor!=null){
				if(cursor.moveToFirst()){
					
					mpItem.mpName = cursor.getString(cursor.getColumnIndex("mpName"));
				}
			}
		}catch(Exception e){
			logException(e);
			
		}finally{
			closeCursor(cursor);
		}
		Logger.debug("hss", mpId+"=======");
		return mpItem;
	}
	public final ArrayList queryMpInfos(String account){
		Cursor cursor = null;
		ArrayList list = new ArrayList();
		try{
			String[] projection = {"mpId", "mpName", "preImgUrl"};
			String[] selectionArgs = {account};
			// No sort order is given, so rows come back in whatever order the provider returns
			// them.
			cursor = query(CONTENT_URI, projection, "account = ? ", selectionArgs, null);
			if(cursor!=null){
				while(cursor.moveToNext()){
					DeviceInfo mpItem = new DeviceInfo();
					// Column positions are looked up again for every row.
					mpItem.mpId = cursor.getString(cursor.getColumnIndex("mpId"));
					mpItem.mpName = cursor.getString(cursor.getColumnIndex("mpName"));
					mpItem.previewImgUrl = cursor.getString(cursor.getColumnIndex("preImgUrl"));
					list.add(mpItem);
				}
			}
		}catch(Exception e){
			// Returning from the catch still runs the finally block, so the cursor is closed. Rows
			// read before the failure stay in the returned list, and the exception is not logged.
			return list;
		}finally{
			closeCursor(cursor);
		}
		return list;
	}
	/**
	 * A single insert, not a batch. A null mpInfo throws inside the try and so yields false.
	 */
	public final boolean saveMpInfo(DeviceInfo mpInfo, String account){
		boolean flag = true;
		try{
			ContentValues values = new ContentValues();
			values.put("account", account);
			values.put("mpId", mpInfo.mpId);
			values.put("mpName", mpInfo.mpName);
			values.put("preImgUrl", mpInfo.previewImgUrl);
			// Inserts with no check for an existing row with the same mpId and account.
			insert(CONTENT_URI, values);
		}catch(Exception e){
			logException(e);
			flag = false;
		}
		return flag;
	}
	
	public final boolean deleteMpInfo(String mpId, String account){
		// True means no exception was thrown, not that a row was removed.
		boolean flag = true;
		try{
			// The argument order must match the placeholders: account fills the first ?, mpId the
			// second.
			String[] whereArgs = {account,  mpId};
			delete(CONTENT_URI, "account = ? and mpId = ? ", whereArgs);
		}catch(Exception e){
			logException(e);
			flag = false;
		}
		return flag;
	}
}
