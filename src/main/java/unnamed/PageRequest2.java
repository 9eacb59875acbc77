package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * A page shown by an ActivityHost. The host asks it for its view, enters it when it is shown and
 * leaves it when another takes its place, hands it the messages posted to the host's UI handler,
 * and asks it first about Back.
 */
public interface PageRequest2 {
	View createViewFor(Object host, int viewId);

	View getView();

	default int enter(PageEvent event) {
		return 0;
	}

	default int leave(PageEvent event) {
		return 0;
	}

	default void onMessage(int what, Bundle data) {
	}

	default void setStatus(int status) {
	}

	default View updateView(int viewId, RequestInfo request) {
		return null;
	}

	/** True when the page has handled Back itself. */
	boolean handleBack();

	/** Whether the page goes back on the history when another is shown. */
	boolean isHistoryInclude();

	boolean isDisposable();

	void dispose();
}
