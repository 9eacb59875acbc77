/*
 * Code holder paired with PayRequestTask: getCode returns 131120, the positive form of the task's
 * -131120.
 */
package unnamed;

public final class PayRequestTag extends MessageCodes {
	public static final int TASK_CODE = 131120;
	final PayRequestTask task;

	private PayRequestTag(PayRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131120;
	}
}
