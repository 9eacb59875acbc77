/*
 * Queues the enquiry request for a contact on the activity's mAService under taskKey, with the
 * SoapTask as its listener.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** Sends a business enquiry. */
public final class PreAcceptanceHandler extends BaseRequestHandler {
	private final PreAcceptanceRequest request = new PreAcceptanceRequest();

	public PreAcceptanceHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void execute(final ContactInfo contact, TaskCallback callback) {
		// When checkNetwork returns false, no task is submitted at all.
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.execute(contact);
			}
		}, taskKey);
	}
}
