/*
 * Starts the app-info query. queryAppInfo checks connectivity and then submits an AppInfoQueryTask
 * under this handler's taskKey; the task's listener reports back through the callback.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class AppInfoQueryHandler extends BaseRequestHandler {

  public AppInfoQueryHandler(BaseBusinessActivity activity)
  {
    super(activity);
  }

  @Override
  public final boolean canHandle(RequestInfo requestInfo, ConnectionInfo conn)
  {
    boolean flag = false;
    // Claims only request infos whose code is 131074, the value of AppInfoQueryTaskKey.CODE; every
    // other code returns false.
    switch (requestInfo.getCode())
    {
    default: 
      return flag;

    case 131074: 
      return true;
    }
  }

  @Override
  public final void onData(Object message) {
  }

  @Override
  public final void onStart() {
  }

  public final void queryAppInfo(TaskCallback callback)
  {
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) activity).mAService.submit(new AppInfoQueryTask(this, callback), taskKey);
  }

  @Override
  public final boolean canRetry(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
}
