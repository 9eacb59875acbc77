/*
 * Forwards each outcome of a StringRequestTask's request to the task's callback: errors to
 * onError, results to onResult, and completion to onStart2.
 */
package unnamed;

final class StringRequestCallback implements ResponseListener {
    final StringRequestTask task;
    StringRequestCallback(StringRequestTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String message) {
        task.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object result) {
        task.callback.onResult(result);
    }

    @Override
    public void onFinish() {
        task.callback.onStart2();
    }

}
