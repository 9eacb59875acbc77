/*
 * Downloads an update file and announces it by broadcast. onStartCommand picks the URL, taking the
 * intent extra first and the static update second, then runs UpdateApkRunnable on a new thread.
 * downloadApk does the blocking download and stops the service when done or failed. If no URL is
 * found, the service stops at once.
 */
package com.obdenix.android.surfingeyes.page;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppSettings;
import unnamed.Logger;
import unnamed.UpdateApkRunnable;
import unnamed.UpgradeResult;

/**
 * Downloads the new version of the app into the app folder and broadcasts
 * "android.intent.action.updateapk" with the file, for the app to offer the install. The URL
 * comes with the start intent ("UPDATE_URL"), or from the update set by setURL.
 */
public class UpdateApkService extends Service {
	public static final int NOTIFICATION_ID = 0x5a1;
	/**
	 * Static, so it holds across service starts until setURL replaces it.
	 */
	private static UpgradeResult update;

	public static void setURL(UpgradeResult info) {
		update = info;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is treated as carrying no URL, so the stored update is used.
		String url = intent == null ? null : intent.getStringExtra("UPDATE_URL");
		if (url == null && update != null) {
			url = update.url;
		}
		if (url != null) {
			new Thread(new UpdateApkRunnable(this, url)).start();
		} else {
			// With no URL only this start is stopped; START_NOT_STICKY means it is not restarted.
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	public static void downloadApk(Context context, UpdateApkService service, String url) {
		File dir = new File(AppSettings.surfingAppDir);
		dir.mkdirs();
		// The file is named after the last path segment, e.g. a URL ending in /apps/new.apk gives
		// new.apk; with no slash the whole URL is used.
		File apk = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		HttpURLConnection connection = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			in = connection.getInputStream();
			out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			// Nulled after a good close, so a failure in the broadcast does not delete the
			// finished file in the catch.
			out = null;
			Intent done = new Intent("android.intent.action.updateapk");
			done.setPackage(context.getPackageName());
			done.putExtra("updateApkId", NOTIFICATION_ID);
			done.putExtra("updateApkFile", apk);
			context.sendBroadcast(done);
		} catch (Exception e) {
			Logger.log("UpdateApkService", "download of " + url + " failed", e);
			// Only a half-written file is closed and deleted; if the failure came before the file
			// was opened, there is nothing to remove.
			if (out != null) {
				closeQuietly(out);
				apk.delete();
			}
		} finally {
			closeQuietly(in);
			if (connection != null) {
				connection.disconnect();
			}
		}
		// Reached on success and on failure alike, so the service always stops after one download.
		service.stopSelf();
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
