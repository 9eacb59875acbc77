/*
 * Relays a login response to its task's callback. On success it may also store the user through
 * the shared userDao before passing the result on.
 */
package unnamed;

import java.util.Date;

final class LoginListener
  implements ResponseListener
{
  final LoginTask task;
  
  LoginListener(LoginTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void onError(int code, String err)
  {
    task.callback.onError(code, err);
  }
  
  @Override
  public final void onFinish()
  {
    task.callback.onStart2();
  }
  
  @Override
  public final void onSuccess(Object result)
  {
    // A zero result means success: store the user locally
    if (((Integer)result).intValue() == 0)
    {
      TimedFileInfo file = new TimedFileInfo();
      file.url = ServerConfig.authUser;
      file.path = task.name;
      // The record keeps the name as path, CryptoUtil.encode of the name as mimeType, and the
      // current time in milliseconds as startTime.
      file.mimeType = CryptoUtil.encode(task.name);
      file.startTime = new Date().getTime();
      BaseRequestHandler.userDao.updateUser(file);
    }
    // Reached for every success, including non-zero results that skip the store.
    task.callback.onResult(result);
  }
}
