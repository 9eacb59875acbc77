/*
 * Code holder paired with ListRequestTask: getCode returns 131113, the positive form of the task's
 * TASK_CODE of -131113.
 */
package unnamed;

public final class ListRequestTag extends MessageCodes {	
	public static final int TASK_CODE = 131113;
	final ListRequestTask task;

	private ListRequestTag(ListRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131113;
	}
}
