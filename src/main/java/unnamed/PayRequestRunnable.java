package unnamed;

/** Sends AppServiceHub.payRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class PayRequestRunnable implements Runnable {
	private final ResponseListener listener;
	private final NameRecord record;

	PayRequestRunnable(AppServiceHub hub, ResponseListener listener, NameRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.payRequest.setListener(listener);
		AppServiceHub.payRequest.setParams(record);
	}
}
