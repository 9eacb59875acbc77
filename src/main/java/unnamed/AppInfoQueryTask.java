/*
 * Runs one app-info request. execute binds a listener to this task and then takes one of two
 * paths. When AppServiceHub.asyncMode is set, it hands the listener, a fixed version string and 0
 * to a new thread running AppInfoQueryRunnable. Otherwise it sets the same values on the shared
 * AppServiceHub.appInfoRequest.
 */
package unnamed;

public final class AppInfoQueryTask extends BaseTask {

  final AppInfoQueryHandler handler;
  final TaskCallback callback;
  public static final int TASK_CODE = -131074;

  public AppInfoQueryTask(AppInfoQueryHandler handler, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.callback = callback;
  }
  @Override
  public final void cancel()
  {
    cancelled = true;
    super.cancel();
  }

  @Override
  public final void execute()
  {
    // appServices is the static that the last-built BaseRequestHandler assigned, so a handler must
    // exist before this runs.
    AppServiceHub services = BaseRequestHandler.appServices;
    AppInfoQueryListener listener = new AppInfoQueryListener(this);
    String VERSION = "SurfingEyes-2.0.4";
    if (AppServiceHub.asyncMode) {
      (new Thread(new AppInfoQueryRunnable(services, listener, VERSION, 0))).start();
    }
    else {
      AppServiceHub.appInfoRequest.setListener(listener);
      AppServiceHub.appInfoRequest.setVersionInfo(VERSION, 0);
    }
  }
  @Override
  public final int getCode() {
    return TASK_CODE;
  }
}
