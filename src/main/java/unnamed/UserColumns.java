/*
 * Column names for the user table; UserTable builds its CREATE TABLE from these, with account as
 * the primary key.
 */
package unnamed;

import android.provider.BaseColumns;

public final class UserColumns implements BaseColumns{	
    //用户账号 密码 最后使用 创建时间
	
	public static final String account = "account";
	public static final String password = "password";
	public static final String md5Password = "md5_password";
	public static final String lastTime = "lasttime";
	public static final String createTime = "createtime";
}
