/*
 * Handles file checks. checkFile checks the network through the callback, then submits a
 * FileCheckTask holding the name, value and callback to the activity's mAService under taskKey.
 * release and onData are empty, and canHandle and canRetry return false for every input.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class FileCheckHandler extends BaseRequestHandler {
	public final void checkFile(String name, String value,
			TaskCallback callback) {
		// When checkNetwork returns false, no task is submitted.
		if (!checkNetwork(callback))
			return;
		((BaseBusinessActivity) this.activity).mAService
				.submit(new FileCheckTask(this, name, value,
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

	public FileCheckHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
