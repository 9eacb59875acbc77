/*
 * Carries one TextPair request and its callback from ContentRequestHandler to the service hub.
 * execute creates a ContentRequestListener bound to this task. It then either starts a
 * ContentRequestRunnable on a new thread or gives the listener and record to the static
 * AppServiceHub.contentRequest through setListener and setFormatInfo. Results come back to
 * callback through that listener.
 */
package unnamed;

public final class ContentRequestTask extends BaseTask {
	public static final int TASK_CODE = -131123;
	final ContentRequestHandler handler;
	final TextPair request;
	final TaskCallback callback;

	public ContentRequestTask(ContentRequestHandler handler,
			TextPair request, TaskCallback callback) {
		// BaseTask receives 0 here, the same value the other request tasks pass.
		super(0);
		this.handler = handler;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return -131123;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		ContentRequestListener listener = new ContentRequestListener(this);
		TextPair record = this.request;
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new ContentRequestRunnable(hub, listener, record)).start();
		} else {
			// contentRequest is a static object used by every sync-mode content task; it receives
			// the listener before the record.
			AppServiceHub.contentRequest.setListener(listener);
			AppServiceHub.contentRequest.setFormatInfo(record);
		}
	}
}
