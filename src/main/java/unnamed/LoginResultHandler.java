package unnamed;

import java.util.Date;

final class LoginResultHandler implements ResponseListener {
    final LoginCallback callback;
    LoginResultHandler(LoginCallback callback) {
        this.callback = callback;
    }
    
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
      if(!GlobalState.skipAccountSave) {
      TimedFileInfo timedFileInfo = BaseRequestHandler.userAccountDao.findByAccount(callback.task.userName);
      if (timedFileInfo == null) {
          timedFileInfo = new TimedFileInfo();
          timedFileInfo.url = callback.task.userName;
          timedFileInfo.path = callback.task.token;
          timedFileInfo.mimeType = CryptoUtil.encrypt(callback.task.token);
          timedFileInfo.startTime = new Date().getTime();
          timedFileInfo.endTime = new Date().getTime();  
          BaseRequestHandler.userAccountDao.insert(timedFileInfo);
          AppPrefs.getInstance(callback.task.launcher.activity).setLastUserAccount(timedFileInfo.url);
          AppPrefs.getInstance(callback.task.launcher.activity).setLastUserPassword(timedFileInfo.path);
      } else {
          timedFileInfo.url = callback.task.userName;
          timedFileInfo.path = callback.task.token;
          timedFileInfo.mimeType = CryptoUtil.encrypt(callback.task.token);
          timedFileInfo.startTime = new Date().getTime();  
          BaseRequestHandler.userAccountDao.update(timedFileInfo);
          AppPrefs.getInstance(callback.task.launcher.activity).setLastUserAccount(timedFileInfo.url);
          AppPrefs.getInstance(callback.task.launcher.activity).setLastUserPassword(timedFileInfo.path);
      }
      Logger.log("hss", timedFileInfo.url+"==============user  account");
      }
    callback.task.callback.onResult(result);
    }

}
