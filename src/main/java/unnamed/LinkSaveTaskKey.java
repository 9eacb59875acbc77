/*
 * Tags a LinkSaveTask with code 131127, the negation of LinkSaveTask.TASK_CODE.
 */
package unnamed;

public final class LinkSaveTaskKey
  extends MessageCodes
{
  public static final int CODE = 131127;
  final LinkSaveTask task;
  
  private LinkSaveTaskKey(LinkSaveTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131127;
  }
}
