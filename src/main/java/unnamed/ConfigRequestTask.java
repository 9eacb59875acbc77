/*
 * Carries one NoteRecord and its callback from ConfigRequestHandler to the service hub. execute
 * creates a ConfigRequestListener bound to this task. It then either starts a
 * ConfigRequestRunnable on a new thread or gives the listener and record to the static
 * AppServiceHub.configRequest through setListener and setBillingAccount. Results reach callback
 * only through the listener.
 */
package unnamed;

public final class ConfigRequestTask extends BaseTask {
	public static final int TASK_CODE = -131116;
	/**
	 * request and callback are not final, unlike handler, so they can be reassigned after
	 * construction.
	 */
	NoteRecord request;
	TaskCallback callback;
	final ConfigRequestHandler handler;

	public ConfigRequestTask(ConfigRequestHandler handler,
			NoteRecord request, TaskCallback callback) {
		super(0);
		this.handler = handler;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return -131116;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		NoteRecord record = this.request;
		ConfigRequestListener listener = new ConfigRequestListener(this);
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new ConfigRequestRunnable(hub, listener, record)).start();
		} else {
			// configRequest is static and used by every sync-mode config task; it receives the
			// listener before the record.
			AppServiceHub.configRequest.setListener(listener);
			AppServiceHub.configRequest.setBillingAccount(record);
		}
	}
}
