/*
 * Handles feedback requests. sendFeedbackRequest checks the network through the callback, wraps
 * the ProgramDetail and callback in a FeedbackRequestTask, and submits it to the activity's
 * mAService under this handler's taskKey. release and onData are empty, and canHandle and canRetry
 * return false for every input.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class FeedbackRequestHandler extends BaseRequestHandler {
	public final void sendFeedbackRequest(
			ProgramDetail request,
			TaskCallback callback) {
		// A false result from checkNetwork returns before any task is built.
		if (!checkNetwork(callback))
			return;
		((BaseBusinessActivity) this.activity).mAService
				.submit(new FeedbackRequestTask(this, request,
						callback), this.taskKey);
	}

	@Override
	public final void release() {
	}

	@Override
	public final void onData(Object data) {
	}

	@Override
	public final boolean canHandle(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	@Override
	public final boolean canRetry(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	public FeedbackRequestHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
