/*
 * When a bitmap finishes loading, posts an empty message with code 103 to the activity's
 * updateUIHandler. The bitmap and url are not passed on, and onStart does nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class ImageLoadListener implements BitmapLoadCallback {

    final MonitorPage owner;

    ImageLoadListener(MonitorPage page) {
        this.owner = page;
    }


    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(Bitmap bitmap, String url) {
        ( (BaseBusinessActivity) owner.activity).updateUIHandler.sendEmptyMessage(103);
    }
}
