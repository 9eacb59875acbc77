/*
 * Code holder paired with FileCheckTask: getCode returns 131109, the positive form of the task's
 * -131109.
 */
package unnamed;

public final class FileCheckTag extends MessageCodes {
	public static final int TASK_CODE = 131109;
	final FileCheckTask task;

	private FileCheckTag(FileCheckTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131109;
	}
}
