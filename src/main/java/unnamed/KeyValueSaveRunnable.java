package unnamed;

/** Sends AppServiceHub.keyValueSaveRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class KeyValueSaveRunnable implements Runnable {
	private final ResponseListener listener;
	private final KeyValueRecord record;

	KeyValueSaveRunnable(AppServiceHub hub, ResponseListener listener, KeyValueRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.keyValueSaveRequest.setListener(listener);
		AppServiceHub.keyValueSaveRequest.setAuthInfo(record);
	}
}
