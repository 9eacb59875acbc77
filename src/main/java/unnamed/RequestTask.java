/*
 * Runs a ChannelInfo request through AppServiceHub.requestService, with a RequestCallback that
 * passes the outcome to the task's callback.
 */
package unnamed;

public final class RequestTask extends BaseTask {
    /**
     * Negative of RequestTaskKey.TASK_CODE.
     */
    public static final int TASK_CODE = -131088;

    final RequestLauncher launcher;
    final ChannelInfo request;
    final TaskCallback callback;
    public RequestTask(RequestLauncher launcher, ChannelInfo request, TaskCallback callback) {
        super(0);
        this.launcher = launcher;
        this.request = request;
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        AppServiceHub hub = BaseRequestHandler.appServices;

        RequestCallback listener = new RequestCallback(this);

        ChannelInfo channel = this.request;

        // In async mode a new thread runs the request. Otherwise the listener is set before
        // execute, so the response reaches it.
        if (AppServiceHub.asyncMode) {
            Thread thread = new Thread(new AsyncRequestRunner(hub, listener, channel));
            thread.start();
        } else {
            AppServiceHub.requestService.setListener(listener);
            AppServiceHub.requestService.execute(channel);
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
