/*
 * Tags an MpInfoDeleteTask with code 131107, the negation of MpInfoDeleteTask.TASK_CODE.
 */
package unnamed;

public final class MpInfoDeleteTaskKey
  extends MessageCodes
{
  public static final int CODE = 131107;
  final MpInfoDeleteTask task;
  
  private MpInfoDeleteTaskKey(MpInfoDeleteTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131107;
  }
}
