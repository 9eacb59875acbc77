package unnamed;

/** Sends AppServiceHub.listRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class ListRequestRunnable implements Runnable {
	private final ResponseListener listener;

	ListRequestRunnable(AppServiceHub hub, ResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		AppServiceHub.listRequest.setListener(listener);
		AppServiceHub.listRequest.getTimeout();
	}
}
