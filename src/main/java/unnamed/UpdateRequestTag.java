/*
 * Code holder paired with UpdateRequestTask: getCode returns 131080, the positive form of the
 * task's -131080.
 */
package unnamed;

public final class UpdateRequestTag extends MessageCodes {
	public static final int TASK_CODE = 131080;
	final UpdateRequestTask task;

	private UpdateRequestTag(UpdateRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131080;
	}
}
