package unnamed;

/** Sends AppServiceHub.altStringDispatcher on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AltStringSendWorker implements Runnable {
	private final ResponseListener listener;
	private final String text;

	AltStringSendWorker(AppServiceHub hub, ResponseListener listener, String text) {
		this.listener = listener;
		this.text = text;
	}

	@Override
	public void run() {
		AppServiceHub.altStringDispatcher.setListener(listener);
		AppServiceHub.altStringDispatcher.sendText(text);
	}
}
