/*
 * Code holder paired with FileDownloadTask: getCode returns 131096, the positive form of the
 * task's -131096.
 */
package unnamed;

public final class FileDownloadTag extends MessageCodes {
	public static final int TASK_CODE = 131096;
	final FileDownloadTask task;

	private FileDownloadTag(FileDownloadTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131096;
	}
}
