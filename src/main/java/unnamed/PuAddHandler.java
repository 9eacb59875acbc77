package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * Adds a device to the account (the result is a DeviceStatus), and asks whether an added device
 * is online, which the Wi-Fi setup polls (status 0 means online).
 */
public final class PuAddHandler extends BaseRequestHandler {
	private final PuAddRequest addRequest = new PuAddRequest();
	private final GetPuStatusRequest statusRequest = new GetPuStatusRequest();

	public PuAddHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void request(final PuRegistration registration, TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				addRequest.setListener(this);
				addRequest.execute(registration);
			}
		}, taskKey);
	}

	public final void requestDeviceStatus(final PuRegistration registration, TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				statusRequest.setListener(this);
				statusRequest.execute(registration);
			}
		}, taskKey);
	}
}
