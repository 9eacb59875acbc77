package unnamed;

/**
 * 此类为AreaInfoTask的callback类
 */
final class AreaInfoTaskCallback implements ResponseListener {

    AreaInfoTaskCallback(AreaInfoTask task) {
        this.task = task;
    }

    final AreaInfoTask task;

    /**
     * Finish reaches the caller as onStart2. Errors keep their original code.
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
