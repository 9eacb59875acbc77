/*
 * Queues a request for a device's SD card details under taskKey; the SoapTask sends the shared
 * request and relays its start, result and failure to the callback.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The SD cards of a device; the result is an AlarmPage. */
public final class SdCardInfoHandler extends BaseRequestHandler {
	private final GetSdCardInfoRequest request = new GetSdCardInfoRequest();

	public SdCardInfoHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void getSdCardInfo(final SessionToken token, TaskCallback callback) {
		// When checkNetwork answers false, nothing is queued.
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.execute(token);
			}
		}, taskKey);
	}
}
