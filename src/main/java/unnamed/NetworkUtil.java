package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The state of the network, and the HTTP proxy a WAP connection goes through. */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** The proxy host the system is set to use, or null. */
	public static String getProxyHost() {
		return System.getProperty("http.proxyHost");
	}

	public static int getProxyPort() {
		return Integer.getInteger("http.proxyPort", 80);
	}

	/** A WAP connection reaches the web only through the proxy on port 80. */
	public static boolean isWapProxy() {
		return getProxyHost() != null && getProxyPort() == 80;
	}
}
