package unnamed;

/** Sends AppServiceHub.feedbackRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class FeedbackRequestRunnable implements Runnable {
	private final ResponseListener listener;
	private final ProgramDetail record;

	FeedbackRequestRunnable(AppServiceHub hub, ResponseListener listener, ProgramDetail record) {
		this.listener = listener;
		this.record = record;
	}

	@Override
	public void run() {
		AppServiceHub.feedbackRequest.setListener(listener);
		AppServiceHub.feedbackRequest.setParams(record);
	}
}
