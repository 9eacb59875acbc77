package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The video qualities and the audio flag of a device; the result is a CategoryRecord. */
public final class ImageEncodeParamHandler extends BaseRequestHandler {
	private final GetImageEncodeParamRequest request = new GetImageEncodeParamRequest();

	public ImageEncodeParamHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void execute(final PairNameUrl params, TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.setParams(params);
			}
		}, taskKey);
	}
}
