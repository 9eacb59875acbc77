package unnamed;

/** Something the task engine releases when it is done with it. */
public interface TaskDisposable {
	void dispose();

	boolean isDisposable();
}
