package unnamed;

/**
 * A unit of work run by the task engine on its processor thread. The engine calls prepare,
 * beforeRun, runTask (which runs execute) and afterRun; when one throws, the exception becomes
 * the task's error and markFailed, onFailed and notifyFailure run. Each task then completes once,
 * and its bridge tells the listeners. A paused or looping task stays queued.
 */
public abstract class BaseTask extends BaseRequestInfo {
	public final int serialId;
	protected final DownloadListener listener;
	public volatile boolean cancelled;
	public volatile boolean paused;
	public volatile boolean stopped;
	public volatile boolean loop;
	public int execCount;
	private volatile boolean completed;
	/** The phase the task has reached, and for what; see advance. */
	public volatile TaskPhase phase;
	public volatile Object phaseSubject;
	Object key;
	BaseBridge bridge;

	public BaseTask(int serialId) {
		this(serialId, null);
	}

	public BaseTask(int serialId, DownloadListener listener) {
		this.serialId = serialId;
		this.listener = listener;
	}

	/** The task's work; it runs on the engine's thread. */
	public void execute() throws Exception {
	}

	/** Moves the task on to a phase of its work, for the subject given. */
	protected void advance(Object subject, TaskPhase phase) {
		this.phaseSubject = subject;
		this.phase = phase;
	}

	public void cancel() {
		cancelled = true;
		stopped = true;
	}

	public void pause() {
		paused = true;
	}

	@Override
	public int getCode() {
		return 0;
	}

	/** Tasks run on the processor thread; none is handed to the scheduler's workers. */
	public boolean isAsync() {
		return false;
	}

	public void prepare() {
		execCount++;
	}

	public void beforeRun() {
		setBusy();
	}

	public void runTask() throws Exception {
		if (!cancelled) {
			execute();
		}
	}

	public void afterRun() {
		clearBusy();
	}

	public void markFailed() {
		clearBusy();
	}

	/** Called after a failure, before the listeners hear of it. */
	public void onFailed() {
	}

	public void notifyFailure(RequestInfo info) {
		Logger.log("BaseTask", getClass().getSimpleName() + " failed", info.getError());
		if (bridge != null) {
			bridge.onTaskFailed(this);
		}
	}

	public boolean isCompleted() {
		return completed;
	}

	public void complete() {
		completed = true;
		if (bridge != null && !hasError()) {
			bridge.onTaskDone(this);
		}
	}
}
