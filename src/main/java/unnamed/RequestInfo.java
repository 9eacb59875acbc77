package unnamed;

import java.util.Map;

/**
 * What the task engine knows of a queued request: its type and code, its error, whether it is
 * running, and optional extras.
 */
public interface RequestInfo extends TaskDisposable {
	Object getExtra(String key);

	void putExtra(String key, Object value);

	void setExtras(Map extras);

	void setBusy();

	void clearBusy();

	boolean isBusy();

	void setType(int type);

	int getType();

	int getCode();

	void setError(Exception error);

	boolean hasError();

	Exception getError();

	boolean isValid();
}
