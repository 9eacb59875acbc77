/*
 * Turns a horizontal fling on the calendar into a month change: a leftward swipe of more than 120
 * pixels shows the next month and a rightward one shows the previous month.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class AlarmFlingListener extends
		GestureDetector.SimpleOnGestureListener {
	final AlarmQueryPage page;

	AlarmFlingListener(
			AlarmQueryPage alarmQueryPage) {
		page = alarmQueryPage;
	}

	@Override
	public final boolean onFling(MotionEvent downEvent,
			MotionEvent moveEvent, float velocityX, float velocityY) {
		float startX = downEvent.getX();
		float endX = moveEvent.getX();
		boolean handled = true;
		// Example: a down at x=300 and an up at x=100 give 200, above 120, so the next month is
		// shown; a gap of 120 or less in either direction is not handled.
		if (startX - endX > 120.0F) {
			page.showNextMonth(0);
		} else if (startX - endX < -120.0F) {
			page.showPreviousMonth(0);
		} else {
			handled = false;
		}
		return handled;
	}
}
