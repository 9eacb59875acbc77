/*
 * Sends one ShowSummary. execute binds a ShowSaveListener to this task. It then either starts a
 * thread running ShowSaveRunnable with the shared services and the summary, or, when asyncMode is
 * off, sets the listener and the summary on the shared AppServiceHub.showSaveRequest.
 */
package unnamed;

public final class ShowSaveTask extends BaseTask {
  public static final int TASK_CODE = -131076;
  final ShowSaveHandler handler;
  final ShowSummary show;
  final TaskCallback callback;
  
  public ShowSaveTask(ShowSaveHandler handler, ShowSummary show, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.show = show;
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
    ShowSaveListener listener = new ShowSaveListener(this);
    ShowSummary summary = show;
    if (AppServiceHub.asyncMode) {
      new Thread(new ShowSaveRunnable(services, listener, summary)).start();
    } else {
      AppServiceHub.showSaveRequest.setListener(listener);
      AppServiceHub.showSaveRequest.setCustomInfo(summary);
    }
  }
  
  @Override
  public final int getCode()
  {
    return -131076;
  }
}
