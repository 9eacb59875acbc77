/*
 * Queues removal of an account's map entry. deleteMpInfo checks connectivity and then submits an
 * MpInfoDeleteTask under this handler's taskKey; the task deletes through the shared userLikeTable
 * and reports a RankRecord.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class MpInfoDeleteHandler extends BaseRequestHandler {
  private MpInfoDeleteHandler(BaseBusinessActivity activity)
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
  
  private void deleteMpInfo(String account, String mapId, TaskCallback callback)
  {
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) this.activity).mAService.submit(new MpInfoDeleteTask(this, account, mapId, callback), this.taskKey);
  }
  
  @Override
  public final boolean canRetry(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
}
