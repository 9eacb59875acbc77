/*
 * Saves the activity's current frame bitmap as a JPEG under cutDir/authUser/mpId, creating the
 * directory first. The frame is scaled to 720x540 without keeping its aspect ratio. The file is
 * named yyMMdd_HHmmss.jpg from local time, so two saves in the same second share a name.
 */
package unnamed;

import android.graphics.Bitmap;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveScreenshotTask implements Runnable {

    final MonitorMediaPlayActivity activity;

    public SaveScreenshotTask(MonitorMediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap bitmap = Bitmap.createScaledBitmap(MonitorMediaPlayActivity.getFrameBitmap(this.activity), 720, 540, false);

        String filePath = AppSettings.cutDir + File.separator + ServerConfig.authUser + File.separator
                + MonitorMediaPlayActivity.getMediaInfo(this.activity).mpId;
        ToastUtil.createDir(filePath);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd_HHmmss");
        String fileName = simpleDateFormat.format(new Date()) + ".jpg";
        ToastUtil.saveBitmap(bitmap, filePath, fileName);
    }
}
