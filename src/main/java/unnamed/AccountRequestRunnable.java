package unnamed;

/** Sends AppServiceHub.accountRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AccountRequestRunnable implements Runnable {
	private final ResponseListener listener;
	private final SizeRecord record;

	AccountRequestRunnable(AppServiceHub hub, ResponseListener listener, SizeRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.accountRequest.setListener(listener);
		AppServiceHub.accountRequest.setQuery(record);
	}
}
