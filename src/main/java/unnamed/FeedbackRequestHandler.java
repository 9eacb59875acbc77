package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * Handler that queues FeedbackRequestTask instances; it never claims incoming requests or
 * responses.
 */
public final class FeedbackRequestHandler extends BaseRequestHandler {
	/**
	 * Queues the task under this handler's task type only if canSend accepts the callback;
	 * otherwise nothing is queued.
	 */
	public final void sendFeedbackRequest(
			ProgramDetail request,
			TaskCallback callback) {
		if (!canSend(callback))
			return;
		((BaseBusinessActivity) this.activity).mAService
				.addTask(new FeedbackRequestTask(this, request,
						callback), this.taskType);
	}

	@Override
	public final void release() {
	}

	@Override
	public final void onData(Object data) {
	}

	@Override
	public final boolean handleRequest(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	@Override
	public final boolean handleResponse(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	public FeedbackRequestHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
