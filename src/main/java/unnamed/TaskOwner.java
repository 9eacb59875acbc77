package unnamed;

/**
 * Owns the tasks it submits: they are queued under its taskKey, so removeTasks(taskKey) drops
 * them all. Active until cancelled.
 */
public abstract class TaskOwner implements TaskDisposable {
	protected final Object taskKey = new Object();
	protected boolean active = true;
}
