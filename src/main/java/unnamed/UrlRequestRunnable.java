package unnamed;

/** Sends AppServiceHub.urlRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class UrlRequestRunnable implements Runnable {
	private final ResponseListener listener;
	private final UrlRecord record;

	UrlRequestRunnable(AppServiceHub hub, ResponseListener listener, UrlRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.urlRequest.setListener(listener);
		AppServiceHub.urlRequest.setMpInfo(record);
	}
}
