package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL into a cache folder, one download at a time on a thread of its own. An
 * image is cached under its URL with every non-word character removed, the key the lists look
 * it up by.
 */
public final class ExperienceController {
	private static final ExecutorService loader = Executors.newSingleThreadExecutor();
	private final File dir;

	public ExperienceController(Context context) {
		dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
	}

	/** The cached image under key, or null. */
	public Bitmap getCachedImage(String key) {
		File file = new File(dir, key);
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/**
	 * Hands the image to the callback, downloading it first when it is not cached or when reload
	 * asks for a fresh copy.
	 */
	public void loadImage(final String url, final BitmapLoadCallback callback, boolean reload) {
		final String key = url.replaceAll("[^\\w]", "");
		Bitmap cached = reload ? null : getCachedImage(key);
		if (cached != null) {
			callback.onLoaded(cached, url);
			return;
		}
		callback.onStart();
		loader.execute(new Runnable() {
			@Override
			public void run() {
				File file = new File(dir, key);
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						connection.setConnectTimeout(20000);
						connection.setReadTimeout(30000);
						InputStream in = connection.getInputStream();
						try {
							FileOutputStream out = new FileOutputStream(file);
							try {
								byte[] buffer = new byte[8192];
								for (int n; (n = in.read(buffer)) > 0;) {
									out.write(buffer, 0, n);
								}
							} finally {
								out.close();
							}
						} finally {
							in.close();
						}
					} finally {
						connection.disconnect();
					}
					Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
					if (bitmap != null) {
						callback.onLoaded(bitmap, url);
					}
				} catch (Exception e) {
					file.delete();
					Logger.log("ExperienceController", "image " + url + " not loaded", e);
				}
			}
		});
	}
}
