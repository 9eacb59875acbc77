/*
 * Saves the activity's current frame bitmap under cutDir, in one folder per account and device.
 * The file is named from the local time as yyMMdd_HHmmss.jpg, so two snapshots taken in the same
 * second share a name.
 */
package unnamed;

import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SnapshotSaver
  implements Runnable
{
  final MonitorMediaPlayExpriActivity activity;

  public SnapshotSaver(MonitorMediaPlayExpriActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    String directory = AppSettings.cutDir + File.separator + ServerConfig.authUser + File.separator + MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).mpId;
    ToastUtil.createDir(directory);
    String fileName = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date()) + ".jpg";
    ToastUtil.saveBitmap(MonitorMediaPlayExpriActivity.getFrameBitmap(this.activity), directory, fileName);
  }
}
