/*
 * Inserts or updates one wifi record through the shared wifiDao on the executing thread. It then
 * reports a CounterRecord whose count is 1 when the write returned true and 0 otherwise.
 */
package unnamed;

public final class WifiSaveTask extends BaseTask {
  public static final int TASK_CODE = -131109;
  final ConfigStore handler;
  TimedFileInfo wifi;
  TaskCallback callback;
  
  public WifiSaveTask(ConfigStore handler, TimedFileInfo wifi, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.wifi = wifi;
    this.callback = callback;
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
    // onStart2 fires before any lookup or write, so it reaches the callback even when the write
    // fails.
    this.callback.onStart2();
    boolean flag = false;
    // The lookup is keyed on wifi.url: when no record matches, the record is inserted; otherwise
    // it is updated.
    if (BaseRequestHandler.wifiDao.findWifi(wifi.url) == null)
    {
      flag = BaseRequestHandler.wifiDao.insertWifi(wifi);
    }
    else
    {
      flag = BaseRequestHandler.wifiDao.updateWifi(wifi);
    }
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
