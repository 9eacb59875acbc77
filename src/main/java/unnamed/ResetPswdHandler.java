/*
 * Queues a password reset on the activity's task service under taskKey; the SoapTask sends the one
 * shared request and relays its replies to the callback.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** Sets a new password with the SMS code sent to the phone. */
public final class ResetPswdHandler extends BaseRequestHandler {
	private final ResetPswdRequest request = new ResetPswdRequest();

	public ResetPswdHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void resetPassword(final AlarmRecord record, TaskCallback callback) {
		// When checkNetwork answers false, nothing is queued.
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				// The request is shared, so each task binds its listener before sending.
				request.setListener(this);
				request.execute(record);
			}
		}, taskKey);
	}
}
