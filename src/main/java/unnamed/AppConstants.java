/*
 * Holds application-wide values as public static final fields: package and provider authority
 * names, the server endpoint, the database name and version, two logging switches, a version
 * string, share texts, Android resource type names, media file extensions and several numeric
 * codes. TYPE_CODE_1 to TYPE_CODE_8 and STATUS_CODE_1 to STATUS_CODE_8 both use the values 1 to 8,
 * and FLAG_ONE and FLAG_TWO reuse 1 and 2, so an int by itself does not tell which family it came
 * from. CtntTable and UserLikeTable write the same authority out in their URIs instead of reading
 * AUTHORITY, so a change to it must be made in all three places.
 */
package unnamed;

/**
 * Application constants.
 */
public final class AppConstants extends BaseConstants {

	// 应用包名
	public static final String PACKAGE_NAME = "com.obdenix.android.surfingeyes";

	// 应用本地数据分享权限（用于访问数据库）
	public static final String AUTHORITY = "com.obdenix.android.surfingeyes.PROVIDER_AUTHORITY";

	// 远程接口地址
	public static final String SERVER_URL = "http://203.0.113.10/wsformcu/services/GEForMcu";

	// 本地数据库文件名
	public static final String DB_NAME = "surfing.db";

	// 本地数据库版本号
	public static final int DB_VERSION = 7;

	// 日志输出标识
	public static final boolean DEBUG_ENABLED = false;

	// 业务请求调试输出标识
	public static final boolean TRACE_ENABLED = false;

	/**
	 * 应用版本号
	 */
	public static final String APP_VERSION = "SurfingEyes-2.0.4";

	/**
	 * Zero matches none of the type, status or flag codes below, since they all start at 1.
	 */
	public static final int DEFAULT_MODE = 0;

	// 分享内容描述1
	public static final String SHARE_MESSAGE_FIRST = "手机看店，人在外，家就在身边。" +
			"安卓客户端下载地址：http://share.example/android  " +
			"苹果客户端下载地址：http://share.example/ios";

	// 分享内容描述2
	public static final String SHARE_MESSAGE_SECOND = "翼眼——人在外，家就在身边；人在家，世界就在眼前。" +
			"客户端下载地址：http://share.example/app";

	// layout类型
	public static final String RES_TYPE_LAYOUT = "layout";

	// id 类型
	public static final String RES_TYPE_ID = "id";

	// drawable 类型
	public static final String RES_TYPE_DRAWABLE = "drawable";

	// 字符串类型
	public static final String RES_TYPE_STRING = "string";

	// style 类型
	public static final String RES_TYPE_STYLE = "style";

	// 颜色 类型
	public static final String RES_TYPE_COLOR = "color";

	// 默认图片文件后缀名
	public static final String EXT_JPG = ".jpg";

	// 默认3gp文件后缀名
	public static final String EXT_3GP = ".3gp";

	// 默认mp4文件后缀名
	public static final String EXT_MP4 = ".mp4";

	// 默认mov文件后缀名
	public static final String EXT_MOV = ".mov";

	// 定义业务类型编码一
	public static final int TYPE_CODE_1 = 0x01;

	// 定义业务类型编码二
	public static final int TYPE_CODE_2 = 0x02;

	// 定义业务类型编码三
	public static final int TYPE_CODE_3 = 0x03;

	// 定义业务类型编码四
	public static final int TYPE_CODE_4 = 0x04;

	// 定义业务类型编码五
	public static final int TYPE_CODE_5 = 0x05;

	// 定义业务类型编码六
	public static final int TYPE_CODE_6 = 0x06;

	// 定义业务类型编码七
	public static final int TYPE_CODE_7 = 0x07;

	// 定义业务类型编码八
	public static final int TYPE_CODE_8 = 0x08;

	// 定义状态码一
	public static final int STATUS_CODE_1 = 0x01;

	// 定义状态码二
	public static final int STATUS_CODE_2 = 0x02;

	// 定义状态码三
	public static final int STATUS_CODE_3 = 0x03;

	// 定义状态码四
	public static final int STATUS_CODE_4 = 0x04;

	// 定义状态码五
	public static final int STATUS_CODE_5 = 0x05;

	// 定义状态码六
	public static final int STATUS_CODE_6 = 0x06;

	// 定义状态码七
	public static final int STATUS_CODE_7 = 0x07;

	// 定义状态码八
	public static final int STATUS_CODE_8 = 0x08;

	/**
	 * REQUEST_CODE_A, REQUEST_CODE_B and REQUEST_CODE_C hold different values, so a returned code
	 * maps back to exactly one of them.
	 */
	public static final int REQUEST_CODE_A = 100021;

	public static final int REQUEST_CODE_B = 100023;

	public static final int REQUEST_CODE_C = 100013;
	
	// flag
	public static final int FLAG_ONE = 0x01;
	
	// flag
	public static final int FLAG_TWO = 0x02;

	public static final String APP_ID = "10001700";
	
	public static final int MAX_RETRY_COUNT = 7;

}
