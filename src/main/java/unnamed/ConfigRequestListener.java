/*
 * Turns the response events of one ConfigRequestTask into calls on its TaskCallback: onFinish
 * calls onStart2, onError passes code and message unchanged, and onSuccess passes the object to
 * onResult.
 */
package unnamed;

final class ConfigRequestListener implements ResponseListener {
	final ConfigRequestTask task;

	ConfigRequestListener(ConfigRequestTask task) {
		this.task = task;
	}

	@Override
	public final void onFinish() {
		this.task.callback.onStart2();
	}

	@Override
	public final void onError(int code, String message) {
		this.task.callback.onError(code, message);
	}

	@Override
	public final void onSuccess(Object obj) {
		this.task.callback.onResult(obj);
	}
}
