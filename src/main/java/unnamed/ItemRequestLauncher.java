/*
 * Submits an ItemRequestTask for the given login details to the parent activity's task service
 * once the network check passes. Its request hooks are empty, and it handles or retries no request
 * code.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ItemRequestLauncher extends BaseRequestHandler {
    public ItemRequestLauncher(BaseBusinessActivity parent) {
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
        return false;
    }

    @Override
    public final boolean canRetry(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }

    public void sendRequest(LoginInfo loginInfo, TaskCallback callback) {
        // When checkNetwork fails, nothing is submitted and the method returns.
        if (!checkNetwork(callback)) return;

        ItemRequestTask task = new ItemRequestTask(this, loginInfo, callback);
        
        BaseBusinessActivity parent = (BaseBusinessActivity)this.activity;
        parent.mAService.submit(task, taskKey);
    }
}
