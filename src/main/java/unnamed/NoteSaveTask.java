/*
 * Sends one NoteRecord. execute binds a NoteSaveListener to this task. It either hands the shared
 * services, the listener and the record to a new NoteSaveRunnable thread, or, when asyncMode is
 * off, sets the listener and then the record on the shared AppServiceHub.noteSaveRequest.
 */
package unnamed;

public final class NoteSaveTask extends BaseTask {
  public static final int TASK_CODE = -131115;
  final NoteSaveHandler handler;
  NoteRecord note;
  TaskCallback callback;
  
  public NoteSaveTask(NoteSaveHandler handler, NoteRecord note, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.note = note;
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
    // Read from the static set by the last-built BaseRequestHandler.
    AppServiceHub services = BaseRequestHandler.appServices;
    NoteRecord record = this.note;
    NoteSaveListener listener = new NoteSaveListener(this);
    // In async mode the request runs on its own thread
    if (AppServiceHub.asyncMode) {
      new Thread(new NoteSaveRunnable(services, listener, record)).start();
    } else {
      AppServiceHub.noteSaveRequest.setListener(listener);
      AppServiceHub.noteSaveRequest.setBillingAccount(record);
    }
  }
  
  @Override
  public final int getCode()
  {
    return -131115;
  }
}
