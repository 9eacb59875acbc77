package unnamed;

/** Sends AppServiceHub.logRecordDispatcher on its own thread, when AppServiceHub.asyncMode asks for it. */
final class LogRecordSendWorker implements Runnable {
	private final ResponseListener listener;
	private final LogRecord record;

	LogRecordSendWorker(AppServiceHub hub, ResponseListener listener, LogRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.logRecordDispatcher.setListener(listener);
		AppServiceHub.logRecordDispatcher.send(record);
	}
}
