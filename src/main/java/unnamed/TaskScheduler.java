package unnamed;

import android.util.SparseArray;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs asynchronous tasks on worker threads, in the manner of a thread pool: ctl packs the run
 * state with the worker count (see ConnectionInfo), up to corePoolSize workers start at once, and
 * further tasks wait in workQueue. A rejected task is cancelled.
 */
public final class TaskScheduler {
	final ReentrantLock mainLock = new ReentrantLock();
	final SparseArray<TaskWorker> serialWorkers = new SparseArray<TaskWorker>();
	final AtomicInteger ctl = new AtomicInteger(ConnectionInfo.RUNNING);
	final int corePoolSize = 2;
	private static final int maximumPoolSize = 4;
	final BlockingQueue<BaseTask> workQueue = new LinkedBlockingQueue<BaseTask>();
	private final ConnectionInfo service;
	private final TaskQueue queue;

	public TaskScheduler(ConnectionInfo service, TaskQueue queue) {
		this.service = service;
		this.queue = queue;
	}

	boolean addWorker(BaseTask first, boolean core) {
		mainLock.lock();
		try {
			int c = ctl.get();
			int count = ConnectionInfo.workerCountOf(c);
			if (!ConnectionInfo.isRunning(c) || count >= (core ? corePoolSize : maximumPoolSize)) {
				return false;
			}
			ctl.incrementAndGet();
			TaskWorker worker = new TaskWorker(this, first);
			if (first != null && first.serialId != 0) {
				serialWorkers.put(first.serialId, worker);
			}
			worker.thread.start();
			return true;
		} finally {
			mainLock.unlock();
		}
	}

	void runTask(BaseTask task) {
		try {
			task.beforeRun();
			task.runTask();
			task.afterRun();
		} catch (Exception e) {
			task.error = e;
			task.markFailed();
			task.onFailed();
			task.notifyFailure(task);
		} finally {
			service.onTaskProcessed();
			if (!task.isCompleted()) {
				task.complete();
			}
			queue.remove(task);
		}
	}

	void workerDone(TaskWorker worker) {
		mainLock.lock();
		try {
			int i = serialWorkers.indexOfValue(worker);
			if (i >= 0) {
				serialWorkers.removeAt(i);
			}
			ctl.decrementAndGet();
		} finally {
			mainLock.unlock();
		}
		tryTerminate();
	}

	/** Stops the scheduler once the engine has stopped and no worker is left. */
	void tryTerminate() {
		int c = ctl.get();
		if (!service.taskProcessor.running && ConnectionInfo.workerCountOf(c) == 0) {
			ctl.compareAndSet(c, ConnectionInfo.STOP);
		}
	}

	void reject(BaseTask task) {
		task.cancel();
		queue.remove(task);
	}
}
