/*
 * Tags a LoginTask with code 131075, the negation of LoginTask.TASK_CODE.
 */
package unnamed;

public final class LoginTaskKey
  extends MessageCodes
{
  public static final int CODE = 131075;
  final LoginTask task;
  
  private LoginTaskKey(LoginTask task)
  {
    this.task = task;
  }
  
  @Override
  public final int getCode()
  {
    return 131075;
  }
}
