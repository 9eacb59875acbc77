/*
 * Writes a captured bitmap to a .jpg-named file from a worker thread, in a folder per
 * authenticated user and device.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SaveSnapshotRunnable implements Runnable {
    SaveSnapshotRunnable(BaseSurfacePlayActivity c, DeviceInfo m, Bitmap bitmap) {
        this.activity = c;
        this.item = m;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The folder is cutDir, then authUser, then mpName, joined by the platform separator.
        String dir = AppSettings.cutDir + File.separator + ServerConfig.authUser + File.separator + this.item.mpName;
        ToastUtil.createDir(dir);
            SimpleDateFormat sb = new SimpleDateFormat("yyMMdd_HHmmss");
            Date now = new Date();
            // The name has 13 characters from the default time zone (year, month, day, underscore,
            // hour, minute, second), so two saves within one second share a name.
            String s = sb.format(now);
            String name = s.concat(".jpg");
            ToastUtil.saveBitmap(bitmap, dir, name);
    }

    final BaseSurfacePlayActivity activity;
    final DeviceInfo item;
    final Bitmap bitmap;
}
