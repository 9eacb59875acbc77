/*
 * Handles the account response that ends the login flow. Unless AppState.flagG is set, it saves
 * the user's name and token to the user store and to app settings. It then passes the result to
 * the task's callback. Errors reset ServerConfig and are forwarded.
 */
package unnamed;

import java.util.Date;

final class LoginResultHandler implements ResponseListener {
    final LoginCallback callback;
    LoginResultHandler(LoginCallback callback) {
        this.callback = callback;
    }
    
    /**
     * Left empty, so this stage never sends onStart2.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onError(int code, String message) {
      ServerConfig.reset();
      Logger.log("TEST", "登录出错");
        callback.task.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object result) {
      if(!AppState.flagG) {
      TimedFileInfo timedFileInfo = BaseRequestHandler.userDao.findUser(callback.task.userName);
      // A new record gets start and end times both set to now. An existing record has only its
      // start time refreshed, and endTime keeps its stored value.
      if (timedFileInfo == null) {
          timedFileInfo = new TimedFileInfo();
          timedFileInfo.url = callback.task.userName;
          timedFileInfo.path = callback.task.token;
          // path holds the raw token and mimeType its encoded form; both branches also save the
          // name and token as the last account and password.
          timedFileInfo.mimeType = CryptoUtil.encode(callback.task.token);
          timedFileInfo.startTime = new Date().getTime();
          timedFileInfo.endTime = new Date().getTime();  
          BaseRequestHandler.userDao.insertUser(timedFileInfo);
          AppSettings.getInstance(callback.task.launcher.activity).setLastUserAccount(timedFileInfo.url);
          AppSettings.getInstance(callback.task.launcher.activity).setLastUserPassword(timedFileInfo.path);
      } else {
          timedFileInfo.url = callback.task.userName;
          timedFileInfo.path = callback.task.token;
          timedFileInfo.mimeType = CryptoUtil.encode(callback.task.token);
          timedFileInfo.startTime = new Date().getTime();  
          BaseRequestHandler.userDao.updateUser(timedFileInfo);
          AppSettings.getInstance(callback.task.launcher.activity).setLastUserAccount(timedFileInfo.url);
          AppSettings.getInstance(callback.task.launcher.activity).setLastUserPassword(timedFileInfo.path);
      }
      Logger.log("hss", timedFileInfo.url+"==============user  account");
      }
    // The result is forwarded whether or not a record was saved.
    callback.task.callback.onResult(result);
    }

}
