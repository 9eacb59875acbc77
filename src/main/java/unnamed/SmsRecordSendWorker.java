package unnamed;

/** Sends AppServiceHub.smsRecordDispatcher on its own thread, when AppServiceHub.asyncMode asks for it. */
final class SmsRecordSendWorker implements Runnable {
	private final ResponseListener listener;
	private final SmsRecord record;

	SmsRecordSendWorker(AppServiceHub hub, ResponseListener listener, SmsRecord record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.smsRecordDispatcher.setListener(listener);
		AppServiceHub.smsRecordDispatcher.send(record);
	}
}
