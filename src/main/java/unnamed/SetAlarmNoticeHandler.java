/*
 * Queues the alarm SMS notice switch under taskKey; the SoapTask sends the shared request and
 * relays its start, result and failure to the callback.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** Switches the SMS notice of alarms on ("1") or off ("0"). */
public final class SetAlarmNoticeHandler extends BaseRequestHandler {
	private final SetAlarmNoticeRequest request = new SetAlarmNoticeRequest();

	public SetAlarmNoticeHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void execute(final String flag, TaskCallback callback) {
		// When checkNetwork answers false, nothing is queued.
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.send(flag);
			}
		}, taskKey);
	}
}
