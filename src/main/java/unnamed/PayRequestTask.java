/*
 * Carries one NameRecord and its callback from PayRequestHandler to the service hub. execute
 * creates a PayRequestListener bound to this task. It then either starts a PayRequestRunnable on a
 * new thread or gives the listener and record to the static AppServiceHub.payRequest through
 * setListener and setParams. Errors come back through the listener with code 80.
 */
package unnamed;

public final class PayRequestTask extends BaseTask {
	public static final int TASK_CODE = -131120;
	final PayRequestHandler handler;
	final NameRecord request;
	final TaskCallback callback;

	public PayRequestTask(PayRequestHandler handler,
			NameRecord request, TaskCallback callback) {
		super(0);
		this.handler = handler;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return -131120;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		PayRequestListener listener = new PayRequestListener(this);
		NameRecord record = this.request;
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new PayRequestRunnable(hub, listener, record)).start();
		} else {
			// payRequest is static and used by every sync-mode pay task; it receives the listener
			// before the parameters.
			AppServiceHub.payRequest.setListener(listener);
			AppServiceHub.payRequest.setParams(record);
		}
	}
}
