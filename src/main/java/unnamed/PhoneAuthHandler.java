package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** Sends an SMS code to a phone, for registering (type 1) or for a new password (type 0). */
public final class PhoneAuthHandler extends BaseRequestHandler {
	private final PhoneAuthRequest request = new PhoneAuthRequest();

	public PhoneAuthHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void execute(final String phone, final int authType, TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.executeWithPhoneAndType(phone, authType);
			}
		}, taskKey);
	}
}
