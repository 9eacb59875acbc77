package unnamed;

/** Sends AppServiceHub.requestManager on its own thread, when AppServiceHub.asyncMode asks for it. */
final class RequestDispatchTask implements Runnable {
	private final ResponseListener listener;
	private final TitleRecord record;

	RequestDispatchTask(AppServiceHub hub, ResponseListener listener, TitleRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.requestManager.setListener(listener);
		AppServiceHub.requestManager.setQuery(record);
	}
}
