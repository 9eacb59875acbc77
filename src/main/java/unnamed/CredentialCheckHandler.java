package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class CredentialCheckHandler extends BaseRequestHandler {
    
    public CredentialCheckHandler(BaseBusinessActivity activity) {
        super(activity);
    }
    
    @Override
    public void start() {
        
    }
    
    @Override
    public void onMessage(Object result) {
        
    }
    
    @Override
    public boolean accept(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }
    
    @Override
    public boolean reject(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }
    
    /**
     * Runs credentialStore.verify through the service, and the outcome comes back as a
     * SequenceHolder. Nothing is submitted when checkCallback fails.
     */
    public void checkCredentials(String userId, String password, TaskCallback callback) {
        if (checkCallback(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new CredentialCheckTask(this, userId, password, callback),
                    serviceHandle);
        }
    }
    
}
