package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The application's manifest meta-data, and whether push is switched on. */
public final class MetaDataUtil {
	private static final String PUSH_ENABLED_KEY = "push_enabled";

	private MetaDataUtil() {
	}

	/** The meta-data value under key, or null when there is none. */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void setPushEnabled(Context context, boolean enabled) {
		AppSettings.getInstance(context).getPrefs().edit().putBoolean(PUSH_ENABLED_KEY, enabled).commit();
	}
}
