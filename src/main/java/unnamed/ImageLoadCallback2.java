/*
 * Forwards image-load start and completion for AlarmNoticePage to its uiHandler as code 103 so the
 * alarm rows redraw; the bitmap and url are not used.
 */
package unnamed;

import android.graphics.Bitmap;

final class ImageLoadCallback2 implements BitmapLoadCallback {
    final AlarmNoticePage host;

    ImageLoadCallback2(AlarmNoticePage page) {

        this.host = page;
    }

    @Override
    public final void onStart() {
        host.uiHandler.sendEmptyMessage(103);
    }

    @Override
    public final void onLoaded(Bitmap bitmap, String url) {
        host.uiHandler.sendEmptyMessage(103);
    }
}
