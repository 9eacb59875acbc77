/*
 * Fetches the account's notice settings. request returns at once when checkNetwork refuses;
 * otherwise it submits, under taskKey, a SoapTask whose execute makes itself the listener of the
 * handler's single GetUserSettingRequest.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The account's notice settings; the result is an AccountInfo2. */
public final class UserSettingHandler extends BaseRequestHandler {
	private final GetUserSettingRequest request = new GetUserSettingRequest();

	public UserSettingHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void request(TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.getTimeout();
			}
		}, taskKey);
	}
}
