/*
 * Tags a NoteSaveTask with code 131115, the negation of NoteSaveTask.TASK_CODE.
 */
package unnamed;

public final class NoteSaveTaskKey
  extends MessageCodes
{
  public static final int CODE = 131115;
  final NoteSaveTask task;
  
  private NoteSaveTaskKey(NoteSaveTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131115;
  }
}
