/*
 * Code holder paired with AccountRequestTask: getCode returns 131077, the positive form of the
 * task's -131077.
 */
package unnamed;

public final class AccountRequestTag extends MessageCodes {
	public static final int TASK_CODE = 131077;
	final AccountRequestTask task;

	private AccountRequestTag(AccountRequestTask task) {
		this.task = task;
	}

	@Override
	public final int getCode() {
		return 131077;
	}
}
