/*
 * Submits a StringRequestTask for a single string value to the parent activity's task service
 * after the network check. Its request hooks are empty, and it handles or retries no request code.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class StringRequestLauncher extends BaseRequestHandler {
    public StringRequestLauncher(BaseBusinessActivity parent) {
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

    public void sendRequest(String uriFrom, TaskCallback callback) {
        // Returns without submitting when checkNetwork fails.
        if (!checkNetwork(callback)) return;

        StringRequestTask task = new StringRequestTask(this, uriFrom, callback);
        
        BaseBusinessActivity parent = (BaseBusinessActivity)this.activity;
        parent.mAService.submit(task, taskKey);
    }
}
