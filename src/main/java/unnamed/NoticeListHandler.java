/*
 * Queues the notice-list request on the activity's mAService under taskKey, once checkNetwork
 * passes.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The notices for the account; the result is a PagedList2. */
public final class NoticeListHandler extends BaseRequestHandler {
	private final GetNoticeListRequest request = new GetNoticeListRequest();

	public NoticeListHandler(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void requestNoticeList(TaskCallback callback) {
		if (!checkNetwork(callback)) {
			return;
		}
		activity.mAService.submit(new SoapTask(callback) {
			@Override
			public void execute() {
				// The SoapTask becomes the listener before getTimeout runs the request, so it gets
				// the answer.
				request.setListener(this);
				request.getTimeout();
			}
		}, taskKey);
	}
}
