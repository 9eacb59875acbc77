package unnamed;

/** Sends AppServiceHub.noteSaveRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class NoteSaveRunnable implements Runnable {
	private final ResponseListener listener;
	private final NoteRecord record;

	NoteSaveRunnable(AppServiceHub hub, ResponseListener listener, NoteRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.noteSaveRequest.setListener(listener);
		AppServiceHub.noteSaveRequest.setBillingAccount(record);
	}
}
