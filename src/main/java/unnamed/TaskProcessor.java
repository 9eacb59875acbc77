/*
 * Single thread that takes tasks from the service's taskQueue until running is cleared. Each taken
 * task that is neither paused nor stopped is prepared. Async tasks go to a TaskScheduler that is
 * created lazily and kept across iterations, while the rest run inline on this thread. When the
 * loop ends, the queue is cleared and the service is told the processor stopped.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 任务处理线程
 */
public final class TaskProcessor extends Thread implements TaskDisposable {

	/**
	 * 任务调度器
	 */
	TaskScheduler scheduler;
	final ConnectionInfo service;
	/**
	 * 关闭标识 -- > 任务结束
	 */
	public volatile boolean running = true;

	public TaskProcessor(ConnectionInfo service) {
		this.service = service;
		setName("taskService-processor");
	}

	@Override
	public final void dispose() {
		// The next async task gets a fresh scheduler, because run creates one whenever this field
		// is null.
		scheduler = null;
	}

	@Override
	public final boolean isDisposable() {
		return true;
	}

	@Override
	public final void run() {
		// 任务管理者
		TaskQueue queue = service.taskQueue;
		// 1: 取任务, -1: 分发任务, 0: 在当前线程执行任务
		int state = 1;
		BaseTask task = null;
		while (running) {
			fetch: {
				switch (state) {
				case -1:
					// prepare runs for every dispatched task; a task that is not async falls
					// through into case 0 and runs here.
					task.prepare();
					if (task.isAsync()) {
						if (scheduler == null) {
							scheduler = new TaskScheduler(service, queue);
						}
						TaskScheduler schedule = scheduler;
						if (task == null) {
							throw new NullPointerException();
						}
						dispatch: {
							// 是存在序列任务?
							if (task.serialId != 0) {
								// Under mainLock, a serial task joins the active worker already
								// holding its serialId, and that worker's thread is interrupted
								// after the offer. With no such worker, or a refused offer, it is
								// dispatched like any other task.
								ReentrantLock lock = schedule.mainLock;
								lock.lock();
								try {
									TaskWorker worker = (TaskWorker) schedule.serialWorkers.get(task.serialId);
									// 如果里面没有序列任务的执行才执行,否则丢到队列中去
									if (worker != null && worker.active && worker.tasks.offer(task)) {
										worker.thread.interrupt();
										break dispatch;
									}
								} finally {
									lock.unlock();
								}
							}
							// Below corePoolSize a new core worker takes the task. Otherwise the
							// task is queued, and if the scheduler stopped meanwhile it is removed
							// and rejected. If the queue refuses it, a non-core worker is tried,
							// and rejection follows if that also fails.
							int core = schedule.ctl.get();
							// 当前的线程数是否小于核心线程数
							if (ConnectionInfo.workerCountOf(core) < schedule.corePoolSize) {
								if (schedule.addWorker(task, true)) {
									break dispatch;
								}
								core = schedule.ctl.get();
							}
							/*
							 * 线程数已经大于核心线程数的时候丢到等待队列中
							 */
							if (ConnectionInfo.isRunning(core) && schedule.workQueue.offer(task)) {
								int recheck = schedule.ctl.get();
								// 已不在运行状态时从等待队列中移除
								if (!ConnectionInfo.isRunning(recheck)) {
									boolean remove = schedule.workQueue.remove(task);
									schedule.tryTerminate();
									if (remove) {
										schedule.reject(task);
										break dispatch;
									}
								}
								// A queued task with zero workers would sit unclaimed, so an empty
								// worker is started.
								if (ConnectionInfo.workerCountOf(recheck) == 0) {
									schedule.addWorker(null, false);
								}
							} else if (!schedule.addWorker(task, false)) {
								schedule.reject(task);
							}
						}
						state = 1;
						task = null;
						continue;
					}
					// 非异步任务直接在当前线程执行
				case 0:
					// Any Exception from the three steps is stored on the task and the failure
					// hooks run. The finally block still counts the task and completes it.
					try {
						task.beforeRun();
						task.runTask();
						task.afterRun();
					} catch (Exception e) {
						// 异常任务的处理
						task.error = e;
						task.markFailed();
						task.onFailed();
						task.notifyFailure((RequestInfo) task);
					} finally {
						service.onTaskProcessed();
						if (!task.isCompleted()) {
							task.complete();
						}
						// 如果不是一直请求的任务, 那么任务完成就移除
						if (!task.paused && !task.loop) {
							// Reached only by tasks that are neither paused nor looping. Those
							// have execCount reset and leave the queue, while the others stay
							// queued.
							task.execCount = 0;
							queue.remove(task);
						}
					}
					// After an inline run, control goes straight to take without rechecking
					// running.
					state = 1;
					task = null;
					break;
				case 1:
					break;
				case 2:
					break fetch;
				default:
					continue;
				}
				try {
					// An interrupt or any other exception leaves task null, which ends this pass,
					// counts it and rechecks running.
					task = queue.take();
				} catch (InterruptedException interruptedexception) {
				} catch (Exception exception) {
				}
				if (task != null) {
					// Paused or stopped tasks are dropped for this pass, and the next one is
					// taken.
					if (!task.paused && !task.stopped) {
						state = -1;
						continue;
					}
					task = null;
					continue;
				}
			}
			service.onTaskProcessed();
			state = 1;
		}

		// 清除所有的任务
		queue.clear();
		service.onProcessorStopped();
	}
}
