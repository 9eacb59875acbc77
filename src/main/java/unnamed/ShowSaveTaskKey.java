/*
 * Tags a ShowSaveTask with code 131076, the negation of ShowSaveTask.TASK_CODE.
 */
package unnamed;

public final class ShowSaveTaskKey
  extends MessageCodes
{
  public static final int CODE = 131076;
  final ShowSaveTask task;
  
  private ShowSaveTaskKey(ShowSaveTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131076;
  }
}
