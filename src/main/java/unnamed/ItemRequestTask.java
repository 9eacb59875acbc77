/*
 * Renames a device: execute builds a ModifyMpNameRequest for loginInfo, and an anonymous listener
 * passes its finish, error and success on to the task's callback.
 */
package unnamed;

/** Renames a device (ModifyMpName): loginInfo holds the device and its new name. */
public final class ItemRequestTask extends BaseTask {
	final ItemRequestLauncher launcher;
	final LoginInfo loginInfo;
	final TaskCallback callback;

	public ItemRequestTask(ItemRequestLauncher launcher, LoginInfo loginInfo, TaskCallback callback) {
		super(0);
		this.launcher = launcher;
		this.loginInfo = loginInfo;
		this.callback = callback;
	}

	@Override
	public void execute() {
		ModifyMpNameRequest request = new ModifyMpNameRequest();
		request.setListener(new ResponseListener() {
			@Override
			public void onFinish() {
				// The request's finish goes to the callback's onStart2, apart from the error or
				// result it also reports.
				callback.onStart2();
			}

			@Override
			public void onError(int code, String message) {
				callback.onError(code, message);
			}

			@Override
			public void onSuccess(Object result) {
				callback.onResult(result);
			}
		});
		request.execute(loginInfo);
	}
}
