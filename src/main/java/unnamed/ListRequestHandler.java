/*
 * Handles list requests. requestList checks the network through the callback and, if the check
 * passes, submits a ListRequestTask with no request payload to the activity's mAService under
 * taskKey. The remaining overrides are empty or return false for every input.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ListRequestHandler extends BaseRequestHandler {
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

	public final void requestList(TaskCallback callback) {
		if (!checkNetwork(callback))
			return;
		((BaseBusinessActivity) this.activity).mAService.submit(
				new ListRequestTask(this, callback),
				this.taskKey);
	}

	@Override
	public final boolean canRetry(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	public ListRequestHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
