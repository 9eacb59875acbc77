/*
 * Code holder paired with ConfigRequestTask: getCode returns 131116, the positive form of the
 * task's -131116.
 */
package unnamed;

public final class ConfigRequestTag extends MessageCodes {
	public static final int TASK_CODE = 131116;
	final ConfigRequestTask task;

	private ConfigRequestTag(ConfigRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131116;
	}
}
