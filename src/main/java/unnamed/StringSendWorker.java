package unnamed;

/** Sends AppServiceHub.stringDispatcher on its own thread, when AppServiceHub.asyncMode asks for it. */
final class StringSendWorker implements Runnable {
	private final ResponseListener listener;
	private final String text;

	StringSendWorker(AppServiceHub hub, ResponseListener listener, String text) {
		this.listener = listener;
		this.text = text;
	}

	@Override
	public void run() {
		AppServiceHub.stringDispatcher.setListener(listener);
		AppServiceHub.stringDispatcher.sendText(text);
	}
}
