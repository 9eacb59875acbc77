/*
 * Sends every touch on a calendar grid to the page's gesture detector, so flings on the grid reach
 * AlarmFlingListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class AlarmQueryTouchListener implements View.OnTouchListener {
	final AlarmQueryPage page;

	AlarmQueryTouchListener(
			AlarmQueryPage alarmQueryPage) {
		page = alarmQueryPage;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// page.gestureDetector must be set before this runs, which initTitleBar does ahead of
		// building the grid.
		return page.gestureDetector.onTouchEvent(event);
	}
}
