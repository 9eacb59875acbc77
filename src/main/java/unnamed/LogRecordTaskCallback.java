package unnamed;

/**
 * LogRecordTask的回调类
 */
final class LogRecordTaskCallback implements ResponseListener {

    LogRecordTaskCallback(LogRecordTask task) {
        this.task = task;
    }

    final LogRecordTask task;

    /**
     * Finish is forwarded as onStart2; errors and results are passed on as received.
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
