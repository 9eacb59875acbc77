/*
 * Column names for the userlikeinfo table, read by UserLikeInfoTable when it creates the table.
 */
package unnamed;

import android.provider.BaseColumns;

public final class UserLikeInfoColumns implements BaseColumns {

	public static final String id = "id";
	public static final String account = "account";
	public static final String mpId = "mpId";
	public static final String mpName = "mpName";
	public static final String preImgUrl = "preImgUrl";
}
