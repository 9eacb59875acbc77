/*
 * Runs a local table operation instead of a service call. execute signals start, asks
 * userLikeTable to delete the entry matching name and value, and reports the outcome through the
 * callback as a CounterRecord, all on the executing thread.
 */
package unnamed;

public final class FileCheckTask extends BaseTask {
	public static final int TASK_CODE = -131109;
	String name;
	String value;
	final FileCheckHandler handler;
	TaskCallback callback;

	public FileCheckTask(FileCheckHandler handler,
			String name, String value,
			TaskCallback callback) {
		super(0);
		this.handler = handler;
		this.name = name;
		this.callback = callback;
		this.value = value;
	}

	@Override
	public final int getCode() {
		return -131109;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		this.callback.onStart2();
		boolean flag = false;
		flag = BaseRequestHandler.userLikeTable.deleteMpInfo(this.name, this.value);
		// The outcome is carried only in count: 2 when deleteMpInfo returned true and 0 when it
		// returned false.
		CounterRecord result = new CounterRecord();
		if (flag)
			result.count = 2;
		else
			result.count = 0;
		this.callback.onResult(result);
	}
}
