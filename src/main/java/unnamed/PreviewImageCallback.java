/*
 * Called when a preview download finishes; it ignores the bitmap and key and posts message 103 to
 * the activity's uiHandler, which ExperienceMessageHandler handles by refreshing the adapter so
 * that the rows read the image from the cache.
 */
package unnamed;

import android.graphics.Bitmap;

final class PreviewImageCallback implements BitmapLoadCallback {
	final ExperienceMessageHandler handler;

	PreviewImageCallback(ExperienceMessageHandler experiencemessagehandler) {
		this.handler = experiencemessagehandler;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(Bitmap bitmap, String s) {
		handler.activity.uiHandler.sendEmptyMessage(103);
	}
}
