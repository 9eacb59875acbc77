/*
 * Column names for the business_ctnt table, used by BusinessCtntTable when it builds its CREATE
 * TABLE and index statements.
 */
package unnamed;

import android.provider.BaseColumns;

public final class BusinessCtntColumns implements BaseColumns{
	//商务号 内容
	
	public static final String account = "account";
	public static final String ctntIndex = "ctnt_index";
	public static final String ctnt = "ctnt";
	public static final String ctntUrl = "ctnt_url";
	public static final String localPath = "localpath";
}
