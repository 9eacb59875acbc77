/*
 * Callbacks for a task's start, its error code and message, its result and its progress.
 */
package unnamed;

public interface TaskCallback {

	void onStart2();

	void onError(int p0, String p1);

	void onResult(Object p0);

	void onProgress(Object p0, int p1);

}
