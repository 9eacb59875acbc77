package unnamed;

/**
 * Sends one SessionInfo, either on a new SessionInfoSendWorker thread or through the shared static
 * dispatcher on the calling thread.
 */
public final class SessionInfoTask extends BaseTask {

    public static final int REQUEST_CODE = -131114;

    public SessionInfoTask(SessionInfoHandler handler, SessionInfo sessionInfo,
            TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.request = sessionInfo;
        this.callback = callback;
    }

    final SessionInfoHandler handler;

    final SessionInfo request;

    final TaskCallback callback;

    @Override
    public void execute() {
        AppServiceHub serviceHub = BaseRequestHandler.appServices;
        SessionInfoTaskCallback sessionInfoCallback = new SessionInfoTaskCallback(this);

        // 异步模式下在新线程中执行
        if (AppServiceHub.asyncMode) {
            new Thread(new SessionInfoSendWorker(serviceHub, sessionInfoCallback, request)).start();

        } else {
            // The listener is registered before send so the response is routed to this task's
            // callback.
            AppServiceHub.sessionInfoDispatcher.setListener(sessionInfoCallback);
            AppServiceHub.sessionInfoDispatcher.send(request);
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
