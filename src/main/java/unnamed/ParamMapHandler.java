package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ParamMapHandler extends BaseRequestHandler {
    
    public ParamMapHandler(BaseBusinessActivity activity) {
        super(activity);
    }

    /**
     * start and onMessage do nothing; all work goes through sendParamMapRequest.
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
     * Submits a ParamMapTask only when checkCallback passes. A failed check returns silently.
     */
    public void sendParamMapRequest(ParamMap paramMap, TaskCallback callback) {
    	if (checkNetwork(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new ParamMapTask(this, paramMap, callback), taskKey);
        }
    }
    
}
