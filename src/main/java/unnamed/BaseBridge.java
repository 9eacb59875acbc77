package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activities' task service (their mAService). Tasks run in this process on the engine's
 * processor thread, so the bridge is connected as soon as it is built; it also starts the app's
 * kernel service through the host's protect action. Registered listeners are told of the tasks
 * they claim, until they are disposed.
 */
public abstract class BaseBridge {
	private final ConnectionInfo engine = new ConnectionInfo();
	private final CopyOnWriteArrayList<TaskListener> listeners = new CopyOnWriteArrayList<TaskListener>();

	protected BaseBridge(Context context, BridgeHost host, Handler uiHandler) {
		engine.start();
		if (host.isSupported() && host.getProtectAction() != null) {
			context.startService(new Intent(host.getProtectAction()).setPackage(context.getPackageName()));
		}
		onConnected();
	}

	protected abstract void onConnected();

	protected abstract void onDisconnected();

	protected abstract void onCommand(int cmd, Bundle bundle);

	/** Queues the task under key, the owner's task key. */
	public void submit(BaseTask task, Object key) {
		task.key = key;
		task.bridge = this;
		engine.taskQueue.add(task);
	}

	public boolean addTaskListener(TaskListener listener) {
		return listeners.addIfAbsent(listener);
	}

	/** Cancels the tasks queued under key. */
	public void removeTasks(Object key) {
		engine.taskQueue.removeAll(key);
	}

	void onTaskDone(BaseTask task) {
		for (TaskListener listener : listeners) {
			if (listener.isDisposable()) {
				listeners.remove(listener);
			} else if (listener.canHandle(task, engine)) {
				listener.onData(task);
			}
		}
	}

	void onTaskFailed(BaseTask task) {
		for (TaskListener listener : listeners) {
			if (!listener.isDisposable() && listener.canRetry(task, engine)) {
				task.setError(null);
				engine.taskQueue.add(task);
				return;
			}
		}
	}
}
