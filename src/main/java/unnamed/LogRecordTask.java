package unnamed;

/**
 * Sends one LogRecord, either on a new LogRecordSendWorker thread or through the shared static
 * dispatcher on the calling thread.
 */
public final class LogRecordTask extends BaseTask {

    public static final int REQUEST_CODE = -131125;

    public LogRecordTask(LogRecordHandler handler, LogRecord logRecord, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.request = logRecord;
        this.callback = callback;
    }

    final LogRecordHandler handler;

    final LogRecord request;

    final TaskCallback callback;

    @Override
    public void execute() {
        AppServiceHub serviceHub = BaseRequestHandler.appServices;
        LogRecordTaskCallback logRecordCallback = new LogRecordTaskCallback(this);

        // 异步模式下在新线程中执行
        if (AppServiceHub.asyncMode) {
            new Thread(new LogRecordSendWorker(serviceHub, logRecordCallback, request)).start();
        } else {
            // The listener must be in place before send so the reply reaches this task's callback.
            AppServiceHub.logRecordDispatcher.setListener(logRecordCallback);
            AppServiceHub.logRecordDispatcher.send(request);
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
