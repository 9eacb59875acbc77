package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A scheduler thread that runs its first task and then whatever is offered to it; tasks with the
 * same serial id are offered to the same worker, so they run one after another.
 */
public final class TaskWorker implements Runnable {
	final Queue<BaseTask> tasks = new ConcurrentLinkedQueue<BaseTask>();
	final Thread thread;
	volatile boolean active = true;
	private final TaskScheduler scheduler;

	TaskWorker(TaskScheduler scheduler, BaseTask first) {
		this.scheduler = scheduler;
		if (first != null) {
			tasks.offer(first);
		}
		thread = new Thread(this, "taskService-worker");
	}

	@Override
	public void run() {
		while (active) {
			BaseTask task = tasks.poll();
			if (task == null) {
				task = scheduler.workQueue.poll();
			}
			if (task == null) {
				break;
			}
			scheduler.runTask(task);
		}
		active = false;
		scheduler.workerDone(this);
	}
}
