package unnamed;

/** Sends AppServiceHub.appInfoRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AppInfoQueryRunnable implements Runnable {
	private final ResponseListener listener;
	private final String version;
	private final int mode;

	AppInfoQueryRunnable(AppServiceHub hub, ResponseListener listener, String version, int mode) {
		this.listener = listener;
		this.version = version;
		this.mode = mode;
	}

	@Override
	public void run() {
		AppServiceHub.appInfoRequest.setListener(listener);
		AppServiceHub.appInfoRequest.setVersionInfo(version, mode);
	}
}
