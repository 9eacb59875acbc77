package unnamed;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/** The engine's queue of tasks waiting to run, in the order they were added. */
public final class TaskQueue {
	private final LinkedBlockingQueue<BaseTask> tasks = new LinkedBlockingQueue<BaseTask>();

	public void add(BaseTask task) {
		tasks.add(task);
	}

	/**
	 * Waits for the next task. It stays queued, moved to the end, until the processor removes it
	 * once it has run.
	 */
	public BaseTask take() throws InterruptedException {
		BaseTask task = tasks.take();
		tasks.add(task);
		return task;
	}

	public boolean remove(BaseTask task) {
		return tasks.remove(task);
	}

	/** Cancels and removes every task queued under key. */
	public void removeAll(Object key) {
		for (Iterator<BaseTask> it = tasks.iterator(); it.hasNext();) {
			BaseTask task = it.next();
			if (task.key == key) {
				task.cancel();
				it.remove();
			}
		}
	}

	public void clear() {
		tasks.clear();
	}
}
