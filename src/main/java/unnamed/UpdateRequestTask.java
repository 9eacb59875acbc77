/*
 * Carries one LevelRecord and its callback from UpdateRequestHandler to the service hub. execute
 * creates an UpdateRequestListener bound to this task. It then either starts an
 * UpdateRequestRunnable on a new thread or gives the listener and record to the static
 * AppServiceHub.updateRequest through setListener and setParams. Results reach callback only
 * through the listener.
 */
package unnamed;

public final class UpdateRequestTask extends BaseTask {
	public static final int TASK_CODE = -131080;
	final UpdateRequestHandler handler;
	final LevelRecord request;
	final TaskCallback callback;

	public UpdateRequestTask(UpdateRequestHandler handler,
			LevelRecord request, TaskCallback callback) {
		// Passes 0 to BaseTask, the same value as the other request tasks.
		super(0);
		this.handler = handler;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return -131080;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		UpdateRequestListener listener = new UpdateRequestListener(this);
		LevelRecord record = this.request;
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new UpdateRequestRunnable(hub, listener, record)).start();
		} else {
			// updateRequest is static and used by every sync-mode update task; it receives the
			// listener before the parameters.
			AppServiceHub.updateRequest.setListener(listener);
			AppServiceHub.updateRequest.setParams(record);
		}
	}
}
