/*
 * saveMpInfo checks connectivity and then submits an MpInfoSaveTask under this handler's taskKey.
 * The task writes through the shared userLikeTable and reports a CounterRecord of 1 or 0 to the
 * callback.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class PageLoader extends BaseRequestHandler {
  public PageLoader(BaseBusinessActivity activity)
  {
    super(activity);
  }
  
  @Override
  public final boolean canHandle(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
  
  @Override
  public final void onData(Object message) {}
  
  @Override
  public final void onStart() {}
  
  public final void saveMpInfo(DeviceInfo info, String name, TaskCallback callback)
  {
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) this.activity).mAService.submit(new MpInfoSaveTask(this, info, name, callback), this.taskKey);
  }
  
  @Override
  public final boolean canRetry(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
}
