package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The demo cameras an account liked, kept on the phone: an ArrayList of DeviceInfo. */
public final class ServiceRequester extends BaseRequestHandler {
	public ServiceRequester(BaseBusinessActivity activity) {
		super(activity);
	}

	/** unused is not read; account is the one whose liked cameras are wanted. */
	public final void queryLikeList(String unused, final String account, final TaskCallback callback) {
		activity.mAService.submit(new BaseTask(0) {
			@Override
			public void execute() {
				callback.onResult(BaseRequestHandler.userLikeTable.queryMpInfos(account));
			}
		}, taskKey);
	}
}
