/*
 * Saves a wifi record. saveWifi checks connectivity and then submits a WifiSaveTask under this
 * handler's taskKey; the task writes through the shared wifiDao and reports a count of 1 or 0 to
 * the callback.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ConfigStore extends BaseRequestHandler {
  public ConfigStore(BaseBusinessActivity activity)
  {
    super(activity);
  }
  
  @Override
  public final boolean canHandle(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
  
  @Override
  public final void onData(Object requestInfo) {}
  
  @Override
  public final void onStart() {}
  
  public final void saveWifi(TimedFileInfo wifi, TaskCallback callback)
  {
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) this.activity).mAService.submit(new WifiSaveTask(this, wifi, callback), this.taskKey);
  }
  
  @Override
  public final boolean canRetry(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
}
