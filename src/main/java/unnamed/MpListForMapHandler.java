package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The cameras within a radius of a point on the map; the result is a ContentBlock. */
public final class MpListForMapHandler extends BaseRequestHandler {
	private final GetMpListForMapRequest request = new GetMpListForMapRequest();

	public MpListForMapHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void execute(final SourceRecord area, TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.setParams(area);
			}
		}, taskKey);
	}
}
