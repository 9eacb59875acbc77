package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class CredentialNegatedCheckHandler extends BaseRequestHandler {
    
    public CredentialNegatedCheckHandler(BaseBusinessActivity activity) {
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
     * Submits a CredentialNegatedCheckTask through the service, and the outcome comes back as an
     * IdHolder. Nothing is submitted when checkCallback fails.
     */
    public void checkNegatedCredentials(String username, String password, TaskCallback callback) {
        if (checkCallback(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService
                    .submit(new CredentialNegatedCheckTask(this, username, password, callback),
                            serviceHandle);
        }
    }
    
}
