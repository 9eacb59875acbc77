/*
 * Handles content requests. sendContentRequest checks the network through the callback, wraps the
 * TextPair and callback in a ContentRequestTask, and submits it to the activity's mAService under
 * this handler's taskKey. The remaining overrides are empty or return false for every input.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ContentRequestHandler extends BaseRequestHandler {
	public final void sendContentRequest(TextPair request,
			TaskCallback callback) {
		// When checkNetwork returns false, nothing is submitted.
		if (!checkNetwork(callback))
			return;
		((BaseBusinessActivity) this.activity).mAService
				.submit(new ContentRequestTask(this, request,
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

	public ContentRequestHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
