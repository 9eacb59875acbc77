/*
 * Sends the task's string through AppServiceHub.stringService.executeWithPuId, with a
 * StringRequestCallback that passes the outcome to the task's callback.
 */
package unnamed;

public final class StringRequestTask extends BaseTask {
    /**
     * Negative of StringRequestTaskKey.TASK_CODE.
     */
    public static final int TASK_CODE = -131102;

    final StringRequestLauncher launcher;
    final String key;
    final TaskCallback callback;
    public StringRequestTask(StringRequestLauncher launcher, String key, TaskCallback callback) {
        super(0);
        this.launcher = launcher;
        this.key = key;
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        AppServiceHub hub = BaseRequestHandler.appServices;

        StringRequestCallback listener = new StringRequestCallback(this);

        String value = this.key;

        // In async mode a new thread runs the request. Otherwise the listener is set before
        // executeWithPuId, so the response reaches it.
        if (AppServiceHub.asyncMode) {
            Thread thread = new Thread(new AsyncStringRunner(hub, listener, value));
            thread.start();
        } else {
            AppServiceHub.stringService.setListener(listener);
            AppServiceHub.stringService.executeWithPuId(value);
        }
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
