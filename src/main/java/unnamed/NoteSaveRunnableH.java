package unnamed;

/** Sends AppServiceHub.noteSaveRequestH on its own thread, when AppServiceHub.asyncMode asks for it. */
final class NoteSaveRunnableH implements Runnable {
	private final ResponseListener listener;
	private final NoteRecord record;

	NoteSaveRunnableH(AppServiceHub hub, ResponseListener listener, NoteRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.noteSaveRequestH.setListener(listener);
		AppServiceHub.noteSaveRequestH.setBillingAccount(record);
	}
}
