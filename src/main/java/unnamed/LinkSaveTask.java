/*
 * Sends one LinkRecord. execute binds a LinkSaveListener to this task. It then either starts a
 * thread running LinkSaveRunnable with the shared services and the record, or, when asyncMode is
 * off, sets the listener and the record on the shared AppServiceHub.linkSaveRequest.
 */
package unnamed;

public final class LinkSaveTask extends BaseTask {
  public static final int TASK_CODE = -131127;
  final LinkSaveHandler handler;
  final LinkRecord link;
  final TaskCallback callback;
  
  public LinkSaveTask(LinkSaveHandler handler, LinkRecord link, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.link = link;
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
    LinkSaveListener listener = new LinkSaveListener(this);
    LinkRecord record = link;
    if (AppServiceHub.asyncMode) {
      new Thread(new LinkSaveRunnable(services, listener, record)).start();
    } else {
      AppServiceHub.linkSaveRequest.setListener(listener);
      AppServiceHub.linkSaveRequest.setPuSnInfo(record);
    }
  }
  
  @Override
  public final int getCode()
  {
    return -131127;
  }
}
