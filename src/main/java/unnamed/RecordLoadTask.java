package unnamed;

/** Sends AppServiceHub.sender on its own thread, when AppServiceHub.asyncMode asks for it. */
final class RecordLoadTask implements Runnable {
	private final ResponseListener listener;
	private final TitleRecord record;

	RecordLoadTask(AppServiceHub hub, ResponseListener listener, TitleRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.sender.setListener(listener);
		AppServiceHub.sender.execute(record);
	}
}
