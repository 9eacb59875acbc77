/*
 * Stores DeviceInfo records locally. saveMpInfos queues an MpInfoBatchTask for a list and
 * saveMpInfo queues one for a single record; both run the network check first and submit under
 * this handler's taskKey. The task writes through the shared userMapInfoDao on the executing
 * thread, calls onStart2 first, and then reports an IndexRecord of 1 or 0.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

public final class MpInfoBatchHandler extends BaseRequestHandler {
  public MpInfoBatchHandler(BaseBusinessActivity activity)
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
  
  private void saveMpInfo(DeviceInfo info, String name, TaskCallback callback)
  {
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) this.activity).mAService.submit(new MpInfoBatchTask(this, info, name, callback), this.taskKey);
  }
  
  public final void saveMpInfos(ArrayList mapInfos, String name, TaskCallback callback)
  {
    // With no network the callback already holds the error, and no task is queued for the list.
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) this.activity).mAService.submit(new MpInfoBatchTask(this, mapInfos, name, callback), this.taskKey);
  }
  
  @Override
  public final boolean canRetry(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
}
