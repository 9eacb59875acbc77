package unnamed;

/** Sends AppServiceHub.contentRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class ContentRequestRunnable implements Runnable {
	private final ResponseListener listener;
	private final TextPair record;

	ContentRequestRunnable(AppServiceHub hub, ResponseListener listener, TextPair record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.contentRequest.setListener(listener);
		AppServiceHub.contentRequest.setFormatInfo(record);
	}
}
