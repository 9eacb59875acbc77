package unnamed;

/** Sends AppServiceHub.updateRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class UpdateRequestRunnable implements Runnable {
	private final ResponseListener listener;
	private final LevelRecord record;

	UpdateRequestRunnable(AppServiceHub hub, ResponseListener listener, LevelRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.updateRequest.setListener(listener);
		AppServiceHub.updateRequest.setParams(record);
	}
}
