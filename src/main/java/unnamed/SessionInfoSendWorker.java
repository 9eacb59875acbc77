package unnamed;

/** Sends AppServiceHub.sessionInfoDispatcher on its own thread, when AppServiceHub.asyncMode asks for it. */
final class SessionInfoSendWorker implements Runnable {
	private final ResponseListener listener;
	private final SessionInfo record;

	SessionInfoSendWorker(AppServiceHub hub, ResponseListener listener, SessionInfo record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.sessionInfoDispatcher.setListener(listener);
		AppServiceHub.sessionInfoDispatcher.send(record);
	}
}
