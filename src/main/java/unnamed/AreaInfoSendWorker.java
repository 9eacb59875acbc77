package unnamed;

/** Sends AppServiceHub.areaInfoDispatcher on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AreaInfoSendWorker implements Runnable {
	private final ResponseListener listener;
	private final AreaInfo record;

	AreaInfoSendWorker(AppServiceHub hub, ResponseListener listener, AreaInfo record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.areaInfoDispatcher.setListener(listener);
		AppServiceHub.areaInfoDispatcher.send(record);
	}
}
