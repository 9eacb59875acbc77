/*
 * Submits a MediaScanTask for a directory to the parent activity's task service. Its request hooks
 * are empty, and it handles or retries no request code.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class MediaScanLauncher extends BaseRequestHandler {
  public MediaScanLauncher(BaseBusinessActivity parent) {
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
   * No network check is made before submitting.
   */
  public void scanMediaDirectory(TaskCallback taskCallback, String dir) {
    MediaScanTask task = new MediaScanTask(this, activity, taskCallback, dir);
    
    BaseBusinessActivity parent = (BaseBusinessActivity)this.activity;
    parent.mAService.submit(task, taskKey);
  }
}
