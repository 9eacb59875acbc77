package unnamed;

final class LoginCallback implements ResponseListener {
    final LoginTask task;
    
    LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onFinish() {
        task.callback.onComplete();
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

        String version = "SurfingEyes-2.0.4";

        int type = 0;

        String userId = AppPrefs.getInstance(task.launcher.activity).getBdUserId();

        String channelId = AppPrefs.getInstance(task.launcher.activity).getBdChannelId();

        if (AppServiceHub.asyncEnabled) {
            Thread thread = new Thread(new AsyncAccountRunner(hub, handler, version, type, userId, channelId));
            thread.start();
        } else {
            AppServiceHub.accountService.setListener(handler);
            AppServiceHub.accountService.register(version, type, userId, channelId);
        }
    }
}
