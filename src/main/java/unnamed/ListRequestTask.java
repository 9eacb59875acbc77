/*
 * Requests a list with no parameters. execute binds a ListRequestListener to this task. It then
 * either runs a ListRequestRunnable on a new thread or gives the listener to the static
 * AppServiceHub.listRequest and calls its getTimeout. Responses reach callback only through that
 * listener.
 */
package unnamed;

public final class ListRequestTask extends BaseTask {
	public final static int TASK_CODE = -131113;
	final ListRequestHandler handler;
	TaskCallback callback;

	public ListRequestTask(ListRequestHandler handler,
			TaskCallback callback) {
		super(0);
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return 0;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		ListRequestListener listener = new ListRequestListener(this);
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new ListRequestRunnable(hub, listener)).start();
		} else {
			// listRequest is static and used by every sync-mode list task; it receives the
			// listener before getTimeout is called.
			AppServiceHub.listRequest.setListener(listener);
			AppServiceHub.listRequest.getTimeout();
		}
	}
}
