package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class LogRecordHandler extends BaseRequestHandler {

    public LogRecordHandler(BaseBusinessActivity activity) {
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
     * Queues a LogRecordTask only if checkCallback passes. Otherwise the record is dropped without
     * any callback.
     */
    public void sendLogRecordRequest(LogRecord logRecord, TaskCallback callback) {
        if (checkNetwork(callback)) {
            BaseBusinessActivity activity = (BaseBusinessActivity) this.activity;
            activity.mAService.submit(new LogRecordTask(this, logRecord, callback), taskKey);
        }
    }

}
