/*
 * Deletes one entry through the shared userLikeTable on the executing thread and reports the
 * outcome as a RankRecord: rank is 1 when the DAO returns true and 0 otherwise.
 */
package unnamed;

public final class MpInfoDeleteTask extends BaseTask {
  public static final int TASK_CODE = -131107;
  final MpInfoDeleteHandler handler;
  String account;
  String mapId;
  TaskCallback callback;
  
  public MpInfoDeleteTask(MpInfoDeleteHandler handler, String account, String mapId, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.account = account;
    this.mapId = mapId;
    this.callback = callback;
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
    // onStart2 fires before the delete, so the callback sees it whether or not the delete
    // succeeds.
    this.callback.onStart2();
    // userLikeTable.deleteMpInfo receives mapId first and account second.
    boolean flag = BaseRequestHandler.userLikeTable.deleteMpInfo(mapId, account);
    RankRecord rank = new RankRecord();
    if (flag)
    {
      rank.rank = 1;
    }
    else
    {
      rank.rank = 0;
    }
    this.callback.onResult(rank);
  }
  
  @Override
  public final int getCode()
  {
    return -131107;
  }
}
