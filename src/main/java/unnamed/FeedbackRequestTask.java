/*
 * Carries one ProgramDetail request and its callback from FeedbackRequestHandler to the service
 * hub. execute creates a FeedbackRequestListener bound to this task. It then either starts a
 * FeedbackRequestRunnable on a new thread or gives the listener and record to the static
 * AppServiceHub.feedbackRequest through setListener and setParams. Results reach callback only
 * through that listener.
 */
package unnamed;

public final class FeedbackRequestTask extends BaseTask {
	public static final int TASK_CODE = -131078;
	final FeedbackRequestHandler handler;
	final ProgramDetail request;
	final TaskCallback callback;

	public FeedbackRequestTask(FeedbackRequestHandler handler,
			ProgramDetail request, TaskCallback callback) {
		// Passes 0 to BaseTask, like the other request tasks.
		super(0);
		this.handler = handler;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return -131078;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		AppServiceHub hub = BaseRequestHandler.appServices;
		FeedbackRequestListener listener = new FeedbackRequestListener(this);
		ProgramDetail record = this.request;
		// Run on a separate thread in async mode, otherwise hand it to the shared service
		if (AppServiceHub.asyncMode) {
			new Thread(new FeedbackRequestRunnable(hub, listener, record)).start();
		} else {
			// feedbackRequest is static and used by every sync-mode feedback task; it receives the
			// listener before the parameters.
			AppServiceHub.feedbackRequest.setListener(listener);
			AppServiceHub.feedbackRequest.setParams(record);
		}
	}
}
