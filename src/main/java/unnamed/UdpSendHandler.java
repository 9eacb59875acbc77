package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class UdpSendHandler extends BaseRequestHandler{

    public UdpSendHandler(BaseBusinessActivity activity) {
        super(activity);
    }

    @Override
    public void onStart() {
    	
    }

    @Override
    public void onData(Object result) {
       
    }
    
    /**
     * accept and reject always return false for this handler.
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
     * address must be host:port. All checks run in UdpSendTask.execute and are reported through
     * the callback; nothing is submitted if checkCallback fails.
     */
    public void sendUdpRequest(String address, String info, TaskCallback callback) {
        if(checkNetwork(callback)){
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new UdpSendTask(this, address, info, callback), taskKey);
        }
    }

}
