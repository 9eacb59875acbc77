/*
 * Relays a MessageLoadRunnable request's results to its ShowMessageFromNotify: finish goes to
 * onStart2, error code and text to onError, and the result object to onResult.
 */
package unnamed;

final class MessageLoadCallback implements ResponseListener {
    final MessageLoadRunnable owner;

    MessageLoadCallback(MessageLoadRunnable runnable) {
        owner = runnable;
    }

    @Override
    public final void onFinish() {
        owner.activity.onStart2();
    }

    @Override
    public final void onError(int i, String s) {
        owner.activity.onError(i, s);
    }

    @Override
    public final void onSuccess(Object obj) {
        owner.activity.onResult(obj);
    }
}
