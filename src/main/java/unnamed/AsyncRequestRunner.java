package unnamed;

/** Sends AppServiceHub.requestService on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AsyncRequestRunner implements Runnable {
	private final ResponseListener listener;
	private final ChannelInfo record;

	AsyncRequestRunner(AppServiceHub hub, ResponseListener listener, ChannelInfo record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.requestService.setListener(listener);
		AppServiceHub.requestService.execute(record);
	}
}
