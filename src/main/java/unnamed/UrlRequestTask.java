/*
 * Carries one UrlRecord and its callback from UrlRequestHandler to the service hub. execute
 * creates a UrlRequestListener bound to this task. It then either starts a UrlRequestRunnable on a
 * new thread or gives the listener and record to the static AppServiceHub.urlRequest through
 * setListener and setMpInfo. Results return to callback through that listener.
 */
package unnamed;

public final class UrlRequestTask extends BaseTask {
	public static final int TASK_CODE = -131118;
	final UrlRequestHandler handler;
	/**
	 * callback and request are not final, unlike handler, so they can be reassigned after
	 * construction.
	 */
	TaskCallback callback;
	UrlRecord request;

	public UrlRequestTask(UrlRequestHandler handler,
			UrlRecord request, TaskCallback callback) {
		super(0);
		this.handler = handler;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return -131118;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		UrlRecord record = this.request;
		UrlRequestListener listener = new UrlRequestListener(this);
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new UrlRequestRunnable(hub, listener, record)).start();
		} else {
			// urlRequest is static and used by every sync-mode URL task; it receives the listener
			// before the record.
			AppServiceHub.urlRequest.setListener(listener);
			AppServiceHub.urlRequest.setMpInfo(record);
		}
	}
}
