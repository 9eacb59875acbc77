/*
 * Carries code 131088, the positive of RequestTask.TASK_CODE, and the task given to its private
 * constructor.
 */
package unnamed;

/**
 * @see RequestTask
 *
 */
public final class RequestTaskKey extends MessageCodes {
    public static final int TASK_CODE = 131088;

    final RequestTask task;
    private RequestTaskKey(RequestTask task) {
        this.task = task;
    }
    
    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
