/*
 * Records the touch-down y on the DragLayout. A scroll is reported as handled only while vertical
 * travel stays within 15 pixels and AppState.isReady is false, so 10 pixels counts and 20 does
 * not.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;

public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DragLayout dragLayout;

	public DragGestureListener(DragLayout layout) {
    	super();
    	dragLayout = layout;
    }

	@Override
	public final boolean onDown(MotionEvent e) {
		DragLayout.setDownY(dragLayout, e.getY());
		return super.onDown(e);
	}
	
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		Logger.debug("TEST", "hou:" + e2.getY());
		return !(Math.abs(e2.getY() - DragLayout.getDownY(dragLayout)) > 15) && !AppState.isReady;
	}
}
