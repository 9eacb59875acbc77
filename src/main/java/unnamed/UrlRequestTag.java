/*
 * Code holder paired with UrlRequestTask: getCode returns 131118, the positive form of the task's
 * -131118.
 */
package unnamed;

public final class UrlRequestTag extends MessageCodes {
	public static final int TASK_CODE = 131118;
	final UrlRequestTask task;

	private UrlRequestTag(UrlRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131118;
	}
}
