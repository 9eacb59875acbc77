package unnamed;

/** Sends AppServiceHub.itemWorker on its own thread, when AppServiceHub.asyncMode asks for it. */
final class ItemSyncRunnable implements Runnable {
	private final ResponseListener listener;

	ItemSyncRunnable(AppServiceHub hub, ResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		AppServiceHub.itemWorker.setListener(listener);
		AppServiceHub.itemWorker.getTimeout();
	}
}
