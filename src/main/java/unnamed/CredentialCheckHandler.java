package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class CredentialCheckHandler extends BaseRequestHandler {
    
    public CredentialCheckHandler(BaseBusinessActivity activity) {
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
     * Runs credentialStore.verify through the service, and the outcome comes back as a
     * SequenceHolder. Nothing is submitted when checkCallback fails.
     */
    public void checkCredentials(String userId, String password, TaskCallback callback) {
        if (checkNetwork(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new CredentialCheckTask(this, userId, password, callback),
                    taskKey);
        }
    }
    
}
