/*
 * Carries code 131102, the positive of StringRequestTask.TASK_CODE, and the task given to its
 * private constructor.
 */
package unnamed;

/**
 * @see StringRequestTask
 *
 */
public final class StringRequestTaskKey extends MessageCodes {
    public static final int TASK_CODE = 131102;

    final StringRequestTask task;
    private StringRequestTaskKey(StringRequestTask task) {
        this.task = task;
    }
    
    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
