package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The account's devices, a page at a time; the result is a ContentBlock. */
public final class MpListHandler extends BaseRequestHandler {
	private final GetMpListRequest request = new GetMpListRequest();

	public MpListHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void execute(final RatioRecord ratio, TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				request.setListener(this);
				request.execute(ratio);
			}
		}, taskKey);
	}

	/** The first page of pageSize devices. */
	public final void getMpList(TaskCallback callback, int pageSize) {
		RatioRecord ratio = new RatioRecord();
		ratio.numerator = pageSize;
		ratio.denominator = 1;
		execute(ratio, callback);
	}
}
