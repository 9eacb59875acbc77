/*
 * Tags an MpInfoBatchTask with code 131110, the negation of MpInfoBatchTask.TASK_CODE.
 */
package unnamed;

public final class MpInfoBatchTaskKey
  extends MessageCodes
{
  public static final int CODE = 131110;
  final MpInfoBatchTask task;
  
  private MpInfoBatchTaskKey(MpInfoBatchTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131110;
  }
}
