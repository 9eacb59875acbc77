package unnamed;

/**
 * The task engine: a queue and the processor thread that runs its tasks one at a time. Scheduler
 * states are packed as in a thread pool, the run state in the high bits and the worker count in
 * the low 29.
 */
public final class ConnectionInfo {
	private static final int COUNT_BITS = Integer.SIZE - 3;
	private static final int CAPACITY = (1 << COUNT_BITS) - 1;
	static final int RUNNING = -1 << COUNT_BITS;
	static final int STOP = 1 << COUNT_BITS;

	final TaskQueue taskQueue = new TaskQueue();
	final TaskProcessor taskProcessor = new TaskProcessor(this);
	private int processed;

	static int workerCountOf(int c) {
		return c & CAPACITY;
	}

	static boolean isRunning(int c) {
		return c < STOP && c < 0;
	}

	void start() {
		taskProcessor.setDaemon(true);
		taskProcessor.start();
	}

	void onTaskProcessed() {
		processed++;
	}

	void onProcessorStopped() {
		Logger.log("ConnectionInfo", "task processor stopped after " + processed + " tasks");
	}
}
