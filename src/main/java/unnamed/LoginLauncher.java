/*
 * Submits a LoginLauncherTask carrying the user name, password, user code and callback after the
 * network check. It is the only launcher in these files whose canHandle accepts a request code.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class LoginLauncher extends BaseRequestHandler {
    public LoginLauncher(BaseBusinessActivity parent) {
        super(parent);
    }
    
    @Override
    public void onStart() {
    }

    @Override
    public void onData(Object result) {
    }

    @Override
    public final boolean canHandle(RequestInfo info, ConnectionInfo connectionInfo) {
        boolean ret;
        // Returns true only for LoginLauncherTaskKey.TASK_CODE. Every other code is declined, and
        // canRetry declines all.
        switch (info.getCode()) {
            default:
                ret = false;
                break;

            case LoginLauncherTaskKey.TASK_CODE:
                ret = true;
                break;
        }
        return ret;
    }

    @Override
    public final boolean canRetry(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }

    public void sendRequest(String userName, String password, String userCode, TaskCallback callback) {
        // No task is submitted when checkNetwork fails.
        if (!checkNetwork(callback)) return;

        LoginLauncherTask task = new LoginLauncherTask(this, userName, password, userCode, callback);
        
        BaseBusinessActivity parent = (BaseBusinessActivity)this.activity;
        parent.mAService.submit(task, taskKey);
    }
}
