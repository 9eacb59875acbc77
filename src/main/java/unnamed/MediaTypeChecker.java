package unnamed;

import android.content.Context;

/** The network a stream is asked for over: 1 Wi-Fi, 2 mobile data, 0 none. */
public final class MediaTypeChecker {
	private MediaTypeChecker() {
	}

	public static int getNetworkType(Context context) {
		String type = ToastUtil.getNetworkType(context);
		return AppSettings.isWifiKey.equals(type) ? 1 : AppSettings.is2g3gKey.equals(type) ? 2 : 0;
	}
}
