/*
 * Sends one KeyValueRecord. execute binds a KeyValueSaveListener to this task. It then either
 * starts a thread running KeyValueSaveRunnable with the shared services and the record, or, when
 * asyncMode is off, sets the listener and the record on the shared
 * AppServiceHub.keyValueSaveRequest.
 */
package unnamed;

public final class KeyValueSaveTask extends BaseTask {
  public static final int TASK_CODE = -131101;
  final KeyValueSaveHandler handler;
  TaskCallback callback;
  KeyValueRecord record;
  
  public KeyValueSaveTask(KeyValueSaveHandler handler, KeyValueRecord record, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.callback = callback;
    this.record = record;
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
    // Read from the static set by the last-built BaseRequestHandler.
    AppServiceHub services = BaseRequestHandler.appServices;
    KeyValueSaveListener listener = new KeyValueSaveListener(this);
    KeyValueRecord value = record;
    if (AppServiceHub.asyncMode) {
      new Thread(new KeyValueSaveRunnable(services, listener, value)).start();
    } else {
      AppServiceHub.keyValueSaveRequest.setListener(listener);
      AppServiceHub.keyValueSaveRequest.setAuthInfo(value);
    }
  }
  
  @Override
  public final int getCode()
  {
    return -131101;
  }
}
