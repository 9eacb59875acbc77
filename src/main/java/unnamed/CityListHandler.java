package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The demo cities (type 1) or the traffic cities (type 0); the result is a CountedBlock. */
public final class CityListHandler extends BaseRequestHandler {
	private final GetCityListRequest request = new GetCityListRequest();

	public CityListHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void execute(final int cityType, TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.setTimeout(cityType);
			}
		}, taskKey);
	}
}
