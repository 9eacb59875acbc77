/*
 * Relays each response callback to the owning task's ShowMediaFromNotify: onFinish goes to
 * onStart2, onError passes on its code and message, and onSuccess goes to onResult.
 */
package unnamed;

final class NotifyListener implements ResponseListener {
	final MediaNotifyTask owner;

	NotifyListener(MediaNotifyTask task) {
		owner = task;
	}

	@Override
	public final void onFinish() {
		owner.notify.onStart2();
	}

	@Override
	public final void onError(int code, String message) {
		owner.notify.onError(code, message);
	}

	@Override
	public final void onSuccess(Object data) {
		owner.notify.onResult(data);
	}
}
