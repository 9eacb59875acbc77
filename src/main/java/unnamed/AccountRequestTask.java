/*
 * Carries one account request record and its callback from AccountRequestHandler to the service
 * hub. execute binds a new AccountRequestListener to this task. It then either starts an
 * AccountRequestRunnable on a new thread or hands the listener and record to the static
 * AppServiceHub.accountRequest. Results return to callback only through that listener.
 */
package unnamed;

public final class AccountRequestTask extends BaseTask {
	public static final int TASK_CODE = -131077;
	final AccountRequestHandler handler;
	final SizeRecord request;
	final TaskCallback callback;

	public AccountRequestTask(AccountRequestHandler handler,
			SizeRecord request, TaskCallback callback) {
		// Passes 0 to BaseTask, as the other request tasks here do.
		super(0);
		this.handler = handler;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return -131077;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		AccountRequestListener listener = new AccountRequestListener(this);
		SizeRecord record = this.request;
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new AccountRequestRunnable(hub, listener, record)).start();
		} else {
			// accountRequest is a static object used by every sync-mode account task, and it
			// receives the listener before the record.
			AppServiceHub.accountRequest.setListener(listener);
			AppServiceHub.accountRequest.setQuery(record);
		}
	}
}
