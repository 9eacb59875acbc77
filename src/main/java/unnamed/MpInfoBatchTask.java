package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Writes map records through userMapInfoDao on the executing thread and reports the outcome as an
 * IndexRecord.
 */
public final class MpInfoBatchTask extends BaseTask {
  public static final int TASK_CODE = -131110;
  final MpInfoBatchHandler handler;
  DeviceInfo info;
  TaskCallback callback;
  String name;
  ArrayList infos;
  
  public MpInfoBatchTask(MpInfoBatchHandler handler, DeviceInfo info, String name, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.info = info;
    this.name = name;
    this.callback = callback;
  }
  
  /**
   * Leaves info null. The batch branch is chosen because infos is non-null.
   */
  public MpInfoBatchTask(MpInfoBatchHandler handler, ArrayList mapInfos, String name, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.infos = mapInfos;
    this.callback = callback;
    this.name = name;
  }
  
  @Override
  public final void cancel()
  {
    this.cancelled = true;
    super.cancel();
  }
  
  @Override
  public final void execute()
  {
    boolean flag = false;
    this.callback.onStart2();
    if (this.infos != null)
    {
      Iterator it = infos.iterator();
      boolean failed = false;
      while (it.hasNext())
      {
        // Every element must be a DeviceInfo, or the cast throws. A stored record with a null
        // account counts as absent. name is used only on insert.
        DeviceInfo info = (DeviceInfo)it.next();
        // Insert records that are not stored yet, update the others
        if (BaseRequestHandler.userMapInfoDao.findMapInfo(info.mpId).billingStat == null)
        {
          flag = BaseRequestHandler.userMapInfoDao.insertMapInfo(info, name) && !failed;
        }
        else
        {
          flag = BaseRequestHandler.userMapInfoDao.updateMapInfo(info) && !failed;
        }
        failed = !flag;
      }
    }
    else
    {
      flag = BaseRequestHandler.userMapInfoDao.insertMapInfo(info, name);
    }
    // flag is true only if every write succeeded, and an empty list leaves it false, giving index 0.
    // For example, with two records where the first fails and the second succeeds, index is 0.
    IndexRecord index = new IndexRecord();
    if (flag)
    {
      index.index = 1;
    }
    else
    {
      index.index = 0;
    }
    this.callback.onResult(index);
  }
  
  @Override
  public final int getCode()
  {
    return -131110;
  }
}
