/*
 * Receives the first login response for a LoginLauncherTask. On success it starts the account
 * request, whose outcome goes to LoginResultHandler. Errors reset ServerConfig and are forwarded
 * to the task's callback.
 */
package unnamed;

final class LoginCallback implements ResponseListener {
    final LoginLauncherTask task;
    
    LoginCallback(LoginLauncherTask task) {
        this.task = task;
    }

    @Override
    public void onFinish() {
        task.callback.onStart2();
    }

    @Override
    public void onError(int code, String message) {
      ServerConfig.reset();
      Logger.log("TEST", "获取内容出错");
      task.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object result) {
        AppServiceHub hub = BaseRequestHandler.appServices;

        LoginResultHandler handler = new LoginResultHandler(this);

        // Fixed client version string sent with the account request.
        String version = "SurfingEyes-2.0.4";

        int type = 0;

        String userId = AppSettings.getInstance(task.launcher.activity).getBdUserId();

        String channelId = AppSettings.getInstance(task.launcher.activity).getBdChannelId();

        // In async mode a new thread runs the account request. Otherwise the listener is set
        // before configureAndExecute, so the response reaches the handler.
        if (AppServiceHub.asyncMode) {
            Thread thread = new Thread(new AsyncAccountRunner(hub, handler, version, type, userId, channelId));
            thread.start();
        } else {
            AppServiceHub.accountService.setListener(handler);
            AppServiceHub.accountService.configureAndExecute(version, type, userId, channelId);
        }
    }
}
