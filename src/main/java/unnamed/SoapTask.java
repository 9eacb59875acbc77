package unnamed;

/**
 * A task that sends one request on the engine's thread and hands its answer to a page's
 * callback: the result to onResult, a failure to onError, and the end of the call to onStart2.
 */
abstract class SoapTask extends BaseTask implements ResponseListener {
	final TaskCallback callback;

	SoapTask(TaskCallback callback) {
		super(0);
		this.callback = callback;
	}

	@Override
	public void onFinish() {
		callback.onStart2();
	}

	@Override
	public void onError(int code, String message) {
		callback.onError(code, message);
	}

	@Override
	public void onSuccess(Object result) {
		callback.onResult(result);
	}
}
