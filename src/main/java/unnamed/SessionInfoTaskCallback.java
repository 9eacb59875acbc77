package unnamed;

/**
 * SessionInfoTask的回调类
 */
final class SessionInfoTaskCallback implements ResponseListener {

    SessionInfoTaskCallback(SessionInfoTask task) {
        this.task = task;
    }

    final SessionInfoTask task;

    /**
     * The listener's finish event is passed to the caller as onStart2. The error code and desc are
     * passed on unchanged.
     */
    @Override
    public void onFinish() {

        task.callback.onStart2();
    }


    @Override
    public void onError(int errCode, String desc) {
        task.callback.onError(errCode, desc);
    }


    @Override
    public void onSuccess(Object entry) {
        task.callback.onResult(entry);
    }

}
