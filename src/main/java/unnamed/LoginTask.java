/*
 * Sends one login request for a name. execute binds a LoginListener to this task. It then either
 * starts a thread running LoginRunnable with the shared services, or, when asyncMode is off,
 * configures the shared AppServiceHub.loginRequest; both paths pass null as the second value.
 */
package unnamed;

public final class LoginTask extends BaseTask {
  public static final int TASK_CODE = -131075;
  final LoginHandler handler;
  final String name;
  final TaskCallback callback;
  
  public LoginTask(LoginHandler handler, String name, TaskCallback callback)
  {
    super(0);
    this.handler = handler;
    this.name = name;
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
    LoginListener listener = new LoginListener(this);
    String userName = name;
    if (AppServiceHub.asyncMode) {
      new Thread(new LoginRunnable(services, listener, userName, null)).start();
    } else {
      AppServiceHub.loginRequest.setListener(listener);
      AppServiceHub.loginRequest.setPasswords(userName, null);
    }
  }
  
  @Override
  public final int getCode()
  {
    return -131075;
  }
}
