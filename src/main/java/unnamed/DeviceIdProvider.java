package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The phone's id, which the server and the traffic statistics know it by. */
public final class DeviceIdProvider {
	private static final DeviceIdProvider instance = new DeviceIdProvider();

	private DeviceIdProvider() {
	}

	public static DeviceIdProvider getInstance() {
		return instance;
	}

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return StringUtil.isEmpty(id) ? "000000000000000" : id;
	}
}
