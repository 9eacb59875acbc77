package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class AreaInfoHandler extends BaseRequestHandler {
    
    public AreaInfoHandler(BaseBusinessActivity activity) {
        super(activity);
    }

    /**
     * start and onMessage do nothing; work only starts from sendAreaInfoRequest.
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
     * Submits an AreaInfoTask only when checkCallback passes. Otherwise it returns without
     * notifying anyone.
     */
    public void sendAreaInfoRequest(AreaInfo areaInfo, TaskCallback callback) {
    	if (checkNetwork(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new AreaInfoTask(this, areaInfo, callback), taskKey);
        }
    }
    
}
