/*
 * Holds the arguments of one account request; run points the shared AppServiceHub.accountService
 * at this listener, then configures and executes it with the version, mode, user id and channel
 * id.
 */
package unnamed;

/** Sends AppServiceHub.accountService on its own thread, when AppServiceHub.asyncMode asks for it. */
final class AsyncAccountRunner implements Runnable {
	private final ResponseListener listener;
	private final String version;
	private final int mode;
	private final String userId;
	private final String channelId;

	AsyncAccountRunner(AppServiceHub hub, ResponseListener listener, String version, int mode, String userId, String channelId) {
		this.listener = listener;
		this.version = version;
		this.mode = mode;
		this.userId = userId;
		this.channelId = channelId;
	}

	@Override
	public void run() {
		// The listener goes on first, so the response of this execution reaches this caller.
		AppServiceHub.accountService.setListener(listener);
		AppServiceHub.accountService.configureAndExecute(version, mode, userId, channelId);
	}
}
