/*
 * Tags a WifiSaveTask with code 131109, the negation of WifiSaveTask.TASK_CODE.
 */
package unnamed;

public final class WifiSaveTaskKey
  extends MessageCodes
{
  public static final int CODE = 131109;
  final WifiSaveTask task;
  
  private WifiSaveTaskKey(WifiSaveTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131109;
  }
}
