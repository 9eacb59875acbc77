package unnamed;

/**
 * StringHandler的执行
 */
public final class StringTask extends BaseTask {
    public static final int REQUEST_CODE = -131105;
    
    public StringTask(StringHandler handler, String text, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.request = text;
        this.callback = callback;
    }

    final StringHandler handler;

    final String request;

    final TaskCallback callback;

    @Override
    public void execute() {
        AppServiceHub serviceHub = BaseRequestHandler.appServices;
        StringTaskCallback stringTaskCallback = new StringTaskCallback(this);

        // 异步模式下在新线程中执行
        if (AppServiceHub.asyncMode) {
            new Thread(new StringSendWorker(serviceHub, stringTaskCallback, request)).start();
        } else {
            // The listener is set before sendText so the reply reaches this task's callback.
            AppServiceHub.stringDispatcher.setListener(stringTaskCallback);
            AppServiceHub.stringDispatcher.sendText(request);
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
