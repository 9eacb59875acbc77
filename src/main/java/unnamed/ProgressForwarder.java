/*
 * Forwards each ResponseListener callback to the activity of the owning SearchRunnable: onFinish
 * calls createProgress, onError passes code and message to errorProgress, and onSuccess passes the
 * data to finishProgress.
 */
package unnamed;

final class ProgressForwarder implements ResponseListener {
	
	final SearchRunnable owner;

	ProgressForwarder(SearchRunnable searchRunnable) {
		owner = searchRunnable;
	}

	@Override
	public final void onFinish() {
        owner.activity.createProgress();
	}

	@Override
	public final void onError(int code, String error) {
        owner.activity.errorProgress(code, error);
	}

	@Override
	public final void onSuccess(Object data) {
        owner.activity.finishProgress(data);
	}
}
