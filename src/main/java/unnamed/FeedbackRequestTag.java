/*
 * Code holder paired with FeedbackRequestTask: getCode returns 131078, the positive form of the
 * task's -131078 code.
 */
package unnamed;

public final class FeedbackRequestTag extends MessageCodes {
	public static final int TASK_CODE = 131078;
	final FeedbackRequestTask task;

	private FeedbackRequestTag(FeedbackRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131078;
	}
}
