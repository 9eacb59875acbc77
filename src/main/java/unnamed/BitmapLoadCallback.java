package unnamed;

import android.graphics.Bitmap;

/** Told when an image starts downloading, and when it is in. */
public interface BitmapLoadCallback {
	void onStart();

	void onLoaded(Bitmap bitmap, String url);
}
