/*
 * Gesture listener for TrafficMonitorMediaPlayActivity that acts on no gesture. Each boolean
 * callback returns false, reporting the event as not handled, and the void callbacks are empty.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obdenix.android.surfingeyes.TrafficMonitorMediaPlayActivity;

public final class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final TrafficMonitorMediaPlayActivity activity;

	public MediaGestureListener(TrafficMonitorMediaPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {


	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {

	}
	
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
	
	/**
	 * The only callback with a side effect, a debug log line; it still returns false.
	 */
	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		Logger.debug("zzh", "final double tap =========>  you enough!");
		return false;
	}
}
