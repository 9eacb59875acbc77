/*
 * Tags a NoteSaveTaskH with code 131117, the negation of NoteSaveTaskH.TASK_CODE.
 */
package unnamed;

public final class NoteSaveTaskKeyH
  extends MessageCodes
{
  public static final int CODE = 131117;
  final NoteSaveTaskH task;
  
  private NoteSaveTaskKeyH(NoteSaveTaskH task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131117;
  }
}
