/*
 * Submits a local folder-scan task to the parent activity's task service. It also offers a chunked
 * file copy that the scan uses. Its request hooks are empty, and canHandle and canRetry both
 * return false.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FolderScanLauncher extends BaseRequestHandler {
  public FolderScanLauncher(BaseBusinessActivity parent) {
    super(parent);
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onData(Object result) {
  }

  @Override
  public final boolean canHandle(RequestInfo info, ConnectionInfo connectionInfo) {
    return false;
  }

  @Override
  public final boolean canRetry(RequestInfo info, ConnectionInfo connectionInfo) {
    return false;
  }

  /**
   * Submits a FolderScanTask under the inherited taskKey, with no network check first.
   */
  public void scanFolders(TaskCallback taskCallback, String dir) {
    FolderScanTask task = new FolderScanTask(this, activity, taskCallback, dir);
    
    BaseBusinessActivity parent = (BaseBusinessActivity)this.activity;
    parent.mAService.submit(task, taskKey);
  }
  /**
   * A missing source copies nothing. Any exception is printed and swallowed, so callers such as
   * FolderScanTask must check that the destination exists to know the copy worked.
   */
  public static void copyFile(String s, String s1) {
    try {
        InputStream is = null;
        int bytesum = 0;
        int byteread = 0;
        File file = new File(s);
        if (file.exists()) {
            is = new FileInputStream(s);
            // Both streams are closed when the block ends, even if a read or write throws.
            try (InputStream in = is;
                 FileOutputStream fs = new FileOutputStream(s1)) {
                byte[] b = new byte[1444];
                while ((byteread = in.read(b)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(b, 0, byteread);
                }
            }
        }
    } catch (Exception e) {
        System.out.println("复制单个文件操作出错");
        e.printStackTrace();
    }
  } 
}
