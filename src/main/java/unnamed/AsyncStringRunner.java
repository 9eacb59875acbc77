package unnamed;

/** Sends AppServiceHub.stringService on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AsyncStringRunner implements Runnable {
	private final ResponseListener listener;
	private final String puId;

	AsyncStringRunner(AppServiceHub hub, ResponseListener listener, String puId) {
		this.listener = listener;
		this.puId = puId;
	}

	@Override
	public void run() {
		AppServiceHub.stringService.setListener(listener);
		AppServiceHub.stringService.executeWithPuId(puId);
	}
}
