package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class SessionInfoHandler extends BaseRequestHandler {
    
    public SessionInfoHandler(BaseBusinessActivity activity) {
        super(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onData(Object result) {
        
    }
    
    /**
     * Both accept and reject always return false here.
     */
    @Override
    public boolean canHandle(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }
    
    @Override
    public boolean canRetry(RequestInfo info, ConnectionInfo connectionInfo) {
        return false;
    }


    /**
     * Submits a SessionInfoTask when checkCallback passes. If the check fails, the request is
     * dropped and the callback gets nothing.
     */
    public void sendSessionInfoRequest(SessionInfo sessionInfo, TaskCallback callback){
        
        if(checkNetwork(callback)){
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new SessionInfoTask(this, sessionInfo, callback), taskKey);
        }
    }
    
}
