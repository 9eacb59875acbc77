/*
 * Carries code 131098, the positive of FolderScanTask.TASK_CODE, and the task given to its private
 * constructor.
 */
package unnamed;

/**
 * @see FolderScanTask
 *
 */
public final class FolderScanTaskKey extends MessageCodes {
    public static final int TASK_CODE = 131098;

    final FolderScanTask task;
    private FolderScanTaskKey(FolderScanTask task) {
        this.task = task;
    }
    
    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
