package unnamed;

/**
 * AltStringHandler的待执行任务类
 *         
 */
public final class AltStringTask extends BaseTask {
    public static final int REQUEST_CODE = -131104;
    
    public AltStringTask(AltStringHandler handler, String jsons, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.request = jsons;
        this.callback = callback;
    }
    
    final AltStringHandler handler;
    
    final String request;
    
    final TaskCallback callback;
    
    @Override
    public void execute() {
        AppServiceHub serviceHub = BaseRequestHandler.appServices;
        AltStringTaskCallback stringTaskCallback = new AltStringTaskCallback(this);
        
        // 异步模式下在新线程中执行
        if (AppServiceHub.asyncMode) {
            new Thread(new AltStringSendWorker(serviceHub, stringTaskCallback, request)).start();
        } else {
            
            // Uses altStringDispatcher, not stringDispatcher. The listener is set before sendText
            // so the reply reaches this task.
            AppServiceHub.altStringDispatcher.setListener(stringTaskCallback);
            AppServiceHub.altStringDispatcher.sendText(request);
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
