package unnamed;

/** The phase a task has reached; a task that has done its work wakes its waiters up. */
public enum TaskPhase {
	WAKE_UP
}
