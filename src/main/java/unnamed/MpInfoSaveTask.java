/*
 * Saves one DeviceInfo with a name through the shared userLikeTable on the executing thread. It
 * calls onStart2 first and then reports a CounterRecord whose count is 1 when the DAO returns true
 * and 0 otherwise.
 */
package unnamed;

public final class MpInfoSaveTask extends BaseTask {
  public static final int TASK_CODE = -131109;
  /**
   * The PageLoader that submitted this task.
   */
  final PageLoader handler;
  DeviceInfo info;
  TaskCallback callback;
  String name;
  
  public MpInfoSaveTask(PageLoader handler, DeviceInfo info, String name, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.info = info;
    this.callback = callback;
    this.name = name;
  }
  
  @Override
  public final void cancel()
  {
    this.cancelled = true;
    super.cancel();
  }
  
  @Override
  public final void execute()
  {
    this.callback.onStart2();
    boolean flag = BaseRequestHandler.userLikeTable.saveMpInfo(info, name);
    CounterRecord counter = new CounterRecord();
    if (flag)
    {
      counter.count = 1;
    }
    else
    {
      counter.count = 0;
    }
    this.callback.onResult(counter);
  }
  
  @Override
  public final int getCode()
  {
    return -131109;
  }
}
