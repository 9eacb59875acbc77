package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.telephony.SmsManager;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared helpers: toasts, the loading indicator of a page, files and folders, device facts, and
 * the traffic statistics kept in the app's preferences. The statistics use the static context,
 * which callers set first.
 */
public final class ToastUtil {
	public static Context context;

	private ToastUtil() {
	}

	public static void show(Context ctx, String text) {
		Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context ctx, int resId) {
		Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show();
	}

	/** Shows text with the static context; nothing is shown before it is set. */
	public static void show(String text) {
		if (context != null) {
			show(context, text);
		}
	}

	/** Shows or hides the loading indicator of the page the activity shows (message 36). */
	public static void showLoading(Context ctx, boolean shown) {
		Message msg = Message.obtain();
		msg.what = 36;
		Bundle data = new Bundle();
		data.putBoolean("progress", shown);
		msg.setData(data);
		((BaseBusinessActivity) ctx).updateUIHandler.sendMessage(msg);
	}

	public static boolean createDir(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}

	public static boolean deleteFile(String path) {
		File file = new File(path);
		return !file.exists() || file.delete();
	}

	/** Deletes the folder with everything in it. */
	public static boolean deleteDir(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					deleteDir(f.getPath());
				} else {
					f.delete();
				}
			}
		}
		return dir.delete();
	}

	/** Asks the media scanner to look at the folder again. */
	public static void refreshDir(String path) {
		if (context != null) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(new File(path))));
		}
	}

	/** The extension with its dot, in lower case, or "" when the name has none. */
	public static String getExtension(String path) {
		int dot = path.lastIndexOf('.');
		int slash = path.lastIndexOf('/');
		return dot > slash ? path.substring(dot).toLowerCase() : "";
	}

	/**
	 * The picture that shows a media item: a picture file itself, or for a video the frame grabbed
	 * beside it, which callers name by the video's path without its extension; null when unreadable.
	 */
	public static Bitmap getOriginPath(String path) {
		return decodeBitmap(path);
	}

	/** Writes the bitmap as a JPEG named name in dir, making dir if need be. */
	public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
		createDir(dir);
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			try {
				return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Logger.log("ToastUtil", "saveBitmap " + dir + "/" + name, e);
			return false;
		}
	}

	public static Bitmap decodeBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/** 1023B, 1.5KB, 2.25MB, 1.1GB. */
	public static String formatSize(long bytes) {
		DecimalFormat format = new DecimalFormat("0.##");
		if (bytes < 1024) {
			return bytes + "B";
		} else if (bytes < 1024 * 1024) {
			return format.format(bytes / 1024.0) + "KB";
		} else if (bytes < 1024 * 1024 * 1024) {
			return format.format(bytes / 1048576.0) + "MB";
		}
		return format.format(bytes / 1073741824.0) + "GB";
	}

	public static int getStatusBarHeight(Context ctx) {
		int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id == 0 ? 0 : ctx.getResources().getDimensionPixelSize(id);
	}

	public static DisplayMetrics getDisplayMetrics(Context ctx) {
		return ctx.getResources().getDisplayMetrics();
	}

	/** AppSettings.isWifiKey, is2g3gKey or noNetKey for the active network. */
	public static String getNetworkType(Context ctx) {
		NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return AppSettings.noNetKey;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? AppSettings.isWifiKey
				: AppSettings.is2g3gKey;
	}

	public static boolean isCameraAvailable(Context ctx) {
		return ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void hideSoftInput(InputMethodManager imm, EditText edit) {
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	public static void sendSms(Context ctx, String text, String number) {
		SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
	}

	/** A download may go on while there is storage to write to. */
	public static boolean canContinue() {
		return isSdCardAvailable();
	}

	/** The preferences that hold the traffic statistics. */
	public static SharedPreferences getPreferences() {
		return AppSettings.getInstance(context).getPrefs();
	}

	/**
	 * Adds bytes used by a device's stream to today's, this month's and the total counters of the
	 * network in use, Wi-Fi or mobile; a new day or month starts its counter again.
	 */
	public static void recordBytes(int bytes, String deviceId) {
		if (context == null || bytes <= 0) {
			return;
		}
		SharedPreferences prefs = getPreferences();
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String month = day.substring(0, 6);
		SharedPreferences.Editor editor = prefs.edit();
		if (!day.equals(prefs.getString(AppSettings.currentDateForFlowKey, ""))) {
			editor.putLong("wifi_stats_today", 0L).putLong("gprs_stats_today", 0L);
			editor.putString(AppSettings.currentDateForFlowKey, day);
		}
		if (!month.equals(prefs.getString(AppSettings.currentFirstDayForMonthKey, ""))) {
			editor.putLong("wifi_stats_month", 0L).putLong("gprs_stats_momth", 0L);
			editor.putString(AppSettings.currentFirstDayForMonthKey, month);
		}
		editor.commit();
		String net = AppSettings.isWifiKey.equals(getNetworkType(context)) ? "wifi" : "gprs";
		String[] keys = { net + "_stats_today", "wifi".equals(net) ? "wifi_stats_month" : "gprs_stats_momth",
				net + "_stats_total" };
		editor = prefs.edit();
		for (String key : keys) {
			editor.putLong(key, prefs.getLong(key, 0L) + bytes);
		}
		editor.commit();
		Logger.debug("ToastUtil", deviceId + " used " + bytes + " bytes on " + net);
	}

	/** The body of a PTZ command sent by UDP: account, device, command code and speed. */
	public static String buildRequestParams(String address, String account, String mpId,
			String code, String speed) {
		return "account=" + account + "&mpId=" + mpId + "&code=" + code + "&speed=" + speed;
	}
}
