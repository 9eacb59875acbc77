package unnamed;

import android.content.Context;

/** The network a stream is asked for over: 1 Wi-Fi, 0 mobile data, -1 none. */
public final class MediaTypeChecker {
	private MediaTypeChecker() {
	}

	public static int getNetworkType(Context context) {
		String type = ToastUtil.getNetworkType(context);
		return AppSettings.isWifiKey.equals(type) ? 1 : AppSettings.is2g3gKey.equals(type) ? 0 : -1;
	}
}
