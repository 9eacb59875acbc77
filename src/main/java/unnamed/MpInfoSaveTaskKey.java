/*
 * Tags an MpInfoSaveTask with code 131109, the negation of MpInfoSaveTask.TASK_CODE.
 */
package unnamed;

public final class MpInfoSaveTaskKey
  extends MessageCodes
{
  public static final int CODE = 131109;
  final MpInfoSaveTask task;
  
  private MpInfoSaveTaskKey(MpInfoSaveTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131109;
  }
}
