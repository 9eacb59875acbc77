/*
 * Pairs a LoginLauncherTask with code 131073, the positive of the task's TASK_CODE, through a
 * private constructor.
 */
package unnamed;

/**
 * @see LoginLauncherTask
 *
 */
public final class LoginLauncherTaskKey extends MessageCodes {
    public static final int TASK_CODE = 131073;

    final LoginLauncherTask task;
    private LoginLauncherTaskKey(LoginLauncherTask task) {
        this.task = task;
    }
    
    @Override
    public int getCode() {
        return TASK_CODE;
    }
}
