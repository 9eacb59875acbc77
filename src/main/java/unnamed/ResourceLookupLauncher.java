/*
 * Submits a ResourceLookupTask, which looks up a stored entry by key, after the network check. Its
 * request hooks are empty, and it handles or retries no request code.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ResourceLookupLauncher extends BaseRequestHandler {
    public ResourceLookupLauncher(BaseBusinessActivity parent) {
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

    public void sendRequest(String path, String requestKey, TaskCallback callback) {
        // Nothing is submitted when checkNetwork fails.
        if (!checkNetwork(callback)) return;

        ResourceLookupTask task = new ResourceLookupTask(this, requestKey, callback);
        
        BaseBusinessActivity parent = (BaseBusinessActivity)this.activity;
        parent.mAService.submit(task, taskKey);
    }
}
