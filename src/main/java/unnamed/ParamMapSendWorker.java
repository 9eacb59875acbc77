package unnamed;

/** Sends AppServiceHub.paramMapDispatcher on its own thread, when AppServiceHub.asyncMode asks for it. */
final class ParamMapSendWorker implements Runnable {
	private final ResponseListener listener;
	private final ParamMap record;

	ParamMapSendWorker(AppServiceHub hub, ResponseListener listener, ParamMap record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.paramMapDispatcher.setListener(listener);
		AppServiceHub.paramMapDispatcher.send(record);
	}
}
