/*
 * Carries code 131097, the positive of MediaScanTask.TASK_CODE, and the task given to its private
 * constructor.
 */
package unnamed;

/**
 * @see MediaScanTask
 *
 */
public final class MediaScanTaskKey extends MessageCodes {
    public static final int TASK_CODE = 131097;

    final MediaScanTask task;
    private MediaScanTaskKey(MediaScanTask task) {
        this.task = task;
    }
    
    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
