package unnamed;

/**
 * @see LoginTask
 *
 */
public final class LoginTaskKey extends MessageCodes {
    public static final int TASK_CODE = 131073;

    final LoginTask task;
    private LoginTaskKey(LoginTask task) {
        this.task = task;
    }
    
    @Override
    public int getTaskCode() {
        return TASK_CODE;
    }
}
