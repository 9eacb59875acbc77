/*
 * Forwards each ResponseListener callback to the activity of the ProgressLoadRunnable that created
 * it. onFinish calls createProgress, onError passes code and message to errorProgress, and
 * onSuccess passes the result to finishProgress.
 */
package unnamed;

final class ProgressRelay implements ResponseListener {
	
	final ProgressLoadRunnable owner;

	ProgressRelay(ProgressLoadRunnable progressLoadRunnable) {
		owner = progressLoadRunnable;
	}

		@Override
		public final void onFinish() {
			owner.activity.createProgress();
		}

		@Override
		public final void onError(int errorCode, String errorMsg) {
			owner.activity.errorProgress(errorCode, errorMsg);
		}

		@Override
		public final void onSuccess(Object o) {
			owner.activity.finishProgress(o);
		}
	}
