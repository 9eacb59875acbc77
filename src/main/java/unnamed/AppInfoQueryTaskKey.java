/*
 * Tags an AppInfoQueryTask with code 131074, the negation of AppInfoQueryTask.TASK_CODE.
 */
package unnamed;

public final class AppInfoQueryTaskKey extends MessageCodes {

  public static final int CODE = 131074;
  final AppInfoQueryTask task;

  private AppInfoQueryTaskKey(AppInfoQueryTask task)
  {
    this.task = task;
  }

  @Override
  public final int getCode()
  {
    return CODE;
  }
}
