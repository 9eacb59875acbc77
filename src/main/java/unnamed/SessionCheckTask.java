package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * Reads the saved accounts, newest first, and hands them (an ArrayList of TimedFileInfo) to the
 * callback's onResult.
 */
public final class SessionCheckTask extends BaseRequestHandler {
	public SessionCheckTask(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void start(final TaskCallback callback) {
		activity.mAService.submit(new BaseTask(0) {
			@Override
			public void execute() {
				callback.onResult(BaseRequestHandler.userDao.listUsers());
			}
		}, taskKey);
	}
}
