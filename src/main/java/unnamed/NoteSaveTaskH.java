/*
 * Sends one NoteRecord through the H request path. execute binds a NoteSaveListenerH to this task.
 * It then either starts a NoteSaveRunnableH thread or, when asyncMode is off, sets the listener
 * and the record on the shared AppServiceHub.noteSaveRequestH.
 */
package unnamed;

public final class NoteSaveTaskH extends BaseTask {
  public static final int TASK_CODE = -131117;
  final NoteSaveHandlerH handler;
  NoteRecord note;
  TaskCallback callback;
  
  public NoteSaveTaskH(NoteSaveHandlerH handler, NoteRecord note, TaskCallback callback)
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
    AppServiceHub services = BaseRequestHandler.appServices;
    NoteRecord record = this.note;
    NoteSaveListenerH listener = new NoteSaveListenerH(this);
    if (AppServiceHub.asyncMode) {
      new Thread(new NoteSaveRunnableH(services, listener, record)).start();
    } else {
      AppServiceHub.noteSaveRequestH.setListener(listener);
      AppServiceHub.noteSaveRequestH.setBillingAccount(record);
    }
  }
  
  @Override
  public final int getCode()
  {
    return -131117;
  }
}
