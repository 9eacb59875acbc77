package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class SmsRecordHandler extends BaseRequestHandler {
    
    /**
     * accept and reject below both always return false.
     */
    public SmsRecordHandler(BaseBusinessActivity activity) {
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
     * Queues an SmsRecordTask on the activity's service. If checkCallback fails, nothing is
     * submitted and nothing is reported to the caller here.
     */
    public void sendSmsRecordRequest(SmsRecord smsRecord, TaskCallback callback) {
        if (checkNetwork(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new SmsRecordTask(this, smsRecord, callback), taskKey);
        }
    }
    
}
