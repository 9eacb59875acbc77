/*
 * Carries code 131108, the positive of ResourceLookupTask.TASK_CODE, and the task given to its
 * private constructor.
 */
package unnamed;

/**
 * @see ResourceLookupTask
 *
 */
public final class ResourceLookupTaskKey extends MessageCodes {
    public static final int TASK_CODE = 131108;

    final ResourceLookupTask task;
    private ResourceLookupTaskKey(ResourceLookupTask task) {
        this.task = task;
    }
    
    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
