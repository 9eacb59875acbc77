package unnamed;

/**
 * Sends one AreaInfo, either on a new AreaInfoSendWorker thread or through the shared static
 * dispatcher on the calling thread.
 */
public final class AreaInfoTask extends BaseTask {
    public static final int REQUEST_CODE = -131103;
    
    public AreaInfoTask(AreaInfoHandler handler, AreaInfo areaInfo, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.request = areaInfo;
        this.callback = callback;
    }
    
    final AreaInfoHandler handler;
    
    final AreaInfo request;
    
    final TaskCallback callback;
    
    @Override
    public void execute() {
        AppServiceHub serviceHub = BaseRequestHandler.appServices;
        AreaInfoTaskCallback uppLoadCallback = new AreaInfoTaskCallback(this);

        // 异步模式下在新线程中执行
        if (AppServiceHub.asyncMode) {
            new Thread(new AreaInfoSendWorker(serviceHub, uppLoadCallback, request)).start();
        } else {
            // The listener is registered before send so the response reaches this task's callback.
            AppServiceHub.areaInfoDispatcher.setListener(uppLoadCallback);
            AppServiceHub.areaInfoDispatcher.send(request);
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
