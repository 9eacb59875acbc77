package unnamed;

/**
 * Sends one ParamMap, either on a new ParamMapSendWorker thread or through the shared static
 * dispatcher on the calling thread.
 */
public final class ParamMapTask extends BaseTask {
    public static final int REQUEST_CODE = -131121;
    
    public ParamMapTask(ParamMapHandler handler, ParamMap paramMap, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.request = paramMap;
        this.callback = callback;
    }
    
    final ParamMapHandler handler;
    
    final ParamMap request;
    
    final TaskCallback callback;
    
    @Override
    public void execute() {
        AppServiceHub serviceHub = BaseRequestHandler.appServices;
        ParamMapTaskCallback uppLoadCallback = new ParamMapTaskCallback(this);

        // 异步模式下在新线程中执行
        if (AppServiceHub.asyncMode) {
            new Thread(new ParamMapSendWorker(serviceHub, uppLoadCallback, request)).start();
        } else {
            // Set the listener before send so the response is delivered to this task.
            AppServiceHub.paramMapDispatcher.setListener(uppLoadCallback);
            AppServiceHub.paramMapDispatcher.send(request);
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
