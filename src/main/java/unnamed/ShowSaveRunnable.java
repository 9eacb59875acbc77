package unnamed;

/** Sends AppServiceHub.showSaveRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class ShowSaveRunnable implements Runnable {
	private final ResponseListener listener;
	private final ShowSummary record;

	ShowSaveRunnable(AppServiceHub hub, ResponseListener listener, ShowSummary record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.showSaveRequest.setListener(listener);
		AppServiceHub.showSaveRequest.setCustomInfo(record);
	}
}
