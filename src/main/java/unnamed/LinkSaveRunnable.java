package unnamed;

/** Sends AppServiceHub.linkSaveRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class LinkSaveRunnable implements Runnable {
	private final ResponseListener listener;
	private final LinkRecord record;

	LinkSaveRunnable(AppServiceHub hub, ResponseListener listener, LinkRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.linkSaveRequest.setListener(listener);
		AppServiceHub.linkSaveRequest.setPuSnInfo(record);
	}
}
