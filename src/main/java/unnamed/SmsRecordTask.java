package unnamed;

/**
 * Sends one SmsRecord. In async mode it runs on a new SmsRecordSendWorker thread; otherwise it
 * goes through the shared static dispatcher on the calling thread.
 */
public final class SmsRecordTask extends BaseTask {

    public static final int REQUEST_CODE = -131094;

    public SmsRecordTask(SmsRecordHandler handler, SmsRecord smsRecord, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.request = smsRecord;
        this.callback = callback;
    }

    final SmsRecordHandler handler;

    final SmsRecord request;

    final TaskCallback callback;

    @Override
    public void execute() {
        AppServiceHub serviceHub = BaseRequestHandler.appServices;
        SmsRecordTaskCallback smsRecordCallback = new SmsRecordTaskCallback(this);
        // 异步模式下在新线程中执行
        if (AppServiceHub.asyncMode) {
            new Thread(new SmsRecordSendWorker(serviceHub, smsRecordCallback, request)).start();
        } else {
            // The listener is registered before send so any response reaches this task's callback.
            AppServiceHub.smsRecordDispatcher.setListener(smsRecordCallback);
            AppServiceHub.smsRecordDispatcher.send(request);
        }

    }

    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
    }

    @Override
    public int getCode() {
        return REQUEST_CODE;
    }

}
