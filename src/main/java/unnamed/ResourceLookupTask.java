/*
 * Looks up key synchronously in BaseRequestHandler.wifiDao and passes the result unchanged to
 * callback.onResult. No onError or onStart2 is sent.
 */
package unnamed;

public final class ResourceLookupTask extends BaseTask {
    /**
     * Negative of ResourceLookupTaskKey.TASK_CODE.
     */
    public static final int TASK_CODE = -131108;

    final ResourceLookupLauncher launcher;
    String key;
    TaskCallback callback;
    public ResourceLookupTask(ResourceLookupLauncher launcher, String key, TaskCallback callback) {
        super(0);
        this.launcher = launcher;
        this.key = key;
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        callback.onResult(BaseRequestHandler.wifiDao.findWifi(key));
    }

    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
    }

    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
