/*
 * Relays the results of a ProgressStartRunnable request to its TrafficBaseActivity: finish goes to
 * createProgress, error code and message to errorProgress, and result data to finishProgress.
 */
package unnamed;

final class ProgressCallback implements ResponseListener {
    final ProgressStartRunnable owner;

    ProgressCallback(ProgressStartRunnable start) {
        owner = start;
    }

    @Override
    public final void onFinish() {
        owner.activity.createProgress();
    }

    @Override
    public final void onError(int code, String message) {
        owner.activity.errorProgress(code, message);
    }

    @Override
    public final void onSuccess(Object data) {
        owner.activity.finishProgress(data);
    }
}
