/*
 * Tags a KeyValueSaveTask with code 131101, the negation of KeyValueSaveTask.TASK_CODE.
 */
package unnamed;

public final class KeyValueSaveTaskKey
  extends MessageCodes
{
  public static final int CODE = 131101;
  final KeyValueSaveTask task;
  
  private KeyValueSaveTaskKey(KeyValueSaveTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131101;
  }
}
