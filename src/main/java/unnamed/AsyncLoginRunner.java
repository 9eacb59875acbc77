/*
 * Holds the arguments of one login; run points the shared AppServiceHub.loginService at this
 * listener, then configures and executes it with the name, IMSI, password and endpoint.
 */
package unnamed;

/** Sends AppServiceHub.loginService on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AsyncLoginRunner implements Runnable {
	private final ResponseListener listener;
	private final String name;
	private final String imsi;
	private final String password;
	private final String endpoint;

	AsyncLoginRunner(AppServiceHub hub, ResponseListener listener, String name, String imsi, String password, String endpoint) {
		this.listener = listener;
		this.name = name;
		this.imsi = imsi;
		this.password = password;
		this.endpoint = endpoint;
	}

	@Override
	public void run() {
		// The listener goes on first, so the response of this execution reaches this caller.
		AppServiceHub.loginService.setListener(listener);
		AppServiceHub.loginService.configureAndExecute(name, imsi, password, endpoint);
	}
}
