/*
 * saveShow checks connectivity and, if the network is up, submits a ShowSaveTask with the summary
 * and callback under this handler's taskKey. With no network, the callback has already received
 * the error.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ShowSaveHandler extends BaseRequestHandler {
  public ShowSaveHandler(BaseBusinessActivity activity)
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
  
  public final void saveShow(ShowSummary show, TaskCallback callback)
  {
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) this.activity).mAService.submit(new ShowSaveTask(this, show, callback), this.taskKey);
  }
  
  @Override
  public final boolean canRetry(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
}
