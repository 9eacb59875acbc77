/*
 * Handles item queries. queryItems submits an ItemQueryTask for a name to the activity's mAService
 * under taskKey without a network check, because the task serves stored items and handles the
 * offline case itself. The other overrides are empty or return false.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class ItemQueryHandler extends BaseRequestHandler {
	@Override
	public final void release() {
	}

	@Override
	public final void onData(Object data) {
	}

	public final void queryItems(String name,
			TaskCallback callback) {
		((BaseBusinessActivity) this.activity).mAService
				.submit(new ItemQueryTask(this, name,
						callback), this.taskKey);
	}

	@Override
	public final boolean canHandle(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	@Override
	public final boolean canRetry(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	public ItemQueryHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
