package unnamed;

/** Sends AppServiceHub.configRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class ConfigRequestRunnable implements Runnable {
	private final ResponseListener listener;
	private final NoteRecord record;

	ConfigRequestRunnable(AppServiceHub hub, ResponseListener listener, NoteRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.configRequest.setListener(listener);
		AppServiceHub.configRequest.setBillingAccount(record);
	}
}
