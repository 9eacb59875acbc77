package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's log, written to logcat. Logcat needs no setup, so init, start and shutdown have
 * nothing to do.
 */
public final class Logger {

	private Logger() {
	}

	public static void init(Context context) {
	}

	public static void start(Context context) {
	}

	public static void shutdown() {
	}

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void log(String tag, String msg, Throwable t) {
		Log.i(tag, String.valueOf(msg), t);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg, Exception e) {
		Log.e(tag, String.valueOf(msg), e);
	}
}
