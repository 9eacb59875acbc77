package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class AltStringHandler extends BaseRequestHandler{
    
    public AltStringHandler(BaseBusinessActivity activity) {
        super(activity);
    }
    
    @Override
    public void onStart() {
        
    }
    
    @Override
    public void onData(Object result) {
       
    }
    
    /**
     * accept and reject are fixed at false.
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
     * The text is passed through unchanged; nothing here checks that it is JSON. Nothing is
     * submitted if checkCallback fails.
     */
    public void sendAltStringRequest(String jsonText, TaskCallback callback) {
        if(checkNetwork(callback)){
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new AltStringTask(this, jsonText, callback), taskKey);
        }
    }
    
}
