/*
 * Code holder paired with ContentRequestTask: getCode returns 131123, the positive form of the
 * task's -131123.
 */
package unnamed;

public final class ContentRequestTag extends MessageCodes {
	public static final int TASK_CODE = 131123;
	final ContentRequestTask task;

	private ContentRequestTag(ContentRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131123;
	}
}
