/*
 * Logs in: execute resets ServerConfig, then gives the user name, password, token and
 * ServerConfig.customEndpoint to AppServiceHub.loginService. It runs on a new AsyncLoginRunner
 * thread when AppServiceHub.asyncMode is set, or directly otherwise, and LoginCallback gets the
 * outcome.
 */
package unnamed;

public final class LoginLauncherTask extends BaseTask {
    /**
     * The negative of LoginLauncherTaskKey.TASK_CODE, which is 131073.
     */
    public static final int TASK_CODE = -131073;

    final LoginLauncher launcher;
    final String userName;
    final String password;
    final String token;
    final TaskCallback callback;
    public LoginLauncherTask(LoginLauncher launcher, String username, String password2, String userId, TaskCallback callback) {
        super(0);
        this.launcher = launcher;
        this.userName = username;
        this.password = password2;
        this.token = userId;
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        // customEndpoint is read only after this reset, so the endpoint sent is the one
        // ServerConfig holds once it has been reset.
        ServerConfig.reset();
        AppServiceHub hub = BaseRequestHandler.appServices;

        LoginCallback listener = new LoginCallback(this);

        String name = this.userName;

        String pass = this.password;

        String userToken = this.token;

        String endpoint = ServerConfig.customEndpoint;

        if (AppServiceHub.asyncMode) {
            Thread thread = new Thread(new AsyncLoginRunner(hub, listener, name, pass, userToken, endpoint));
            thread.start();
        } else {
            AppServiceHub.loginService.setListener(listener);
            AppServiceHub.loginService.configureAndExecute(name, pass, userToken, endpoint);
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
    }

    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
