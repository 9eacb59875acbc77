package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class StringHandler extends BaseRequestHandler{

    public StringHandler(BaseBusinessActivity activity) {
        super(activity);
    }

    /**
     * start and onMessage do nothing; requests only arrive through sendStringRequest.
     */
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
     * Submits the text as given, only when checkCallback passes. A failed check returns silently.
     */
    public void sendStringRequest(String text, TaskCallback callback) {
        if(checkNetwork(callback)){
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new StringTask(this, text, callback), taskKey);
        }
    }

}
