package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class CredentialNegatedCheckHandler extends BaseRequestHandler {
    
    public CredentialNegatedCheckHandler(BaseBusinessActivity activity) {
        super(activity);
    }
    
    @Override
    public void onStart() {
        
    }
    
    @Override
    public void onData(Object result) {
        
    }
    
    @Override
    public boolean canHandle(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }
    
    @Override
    public boolean canRetry(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }
    
    /**
     * Submits a CredentialNegatedCheckTask through the service, and the outcome comes back as an
     * IdHolder. Nothing is submitted when checkCallback fails.
     */
    public void checkNegatedCredentials(String username, String password, TaskCallback callback) {
        if (checkNetwork(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService
                    .submit(new CredentialNegatedCheckTask(this, username, password, callback),
                            taskKey);
        }
    }
    
}
