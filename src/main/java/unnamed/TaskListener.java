package unnamed;

/**
 * Registered with the bridge; told of the tasks it claims. canHandle claims a finished task,
 * which is then handed to onData; canRetry asks for a failed task to run again.
 */
public interface TaskListener extends TaskDisposable {
	boolean canHandle(RequestInfo info, ConnectionInfo connectionInfo);

	boolean canRetry(RequestInfo info, ConnectionInfo connectionInfo);

	void onData(Object data);
}
