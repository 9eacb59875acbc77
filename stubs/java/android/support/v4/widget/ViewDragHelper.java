package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Stand-in for the support library's ViewDragHelper, which the support-v4 jar on Maven Central
 * (r7) lacks. Horizontal dragging only, which is all the side menu does: a child under the finger
 * is captured once the move passes the touch slop and the callback accepts it, follows the
 * finger within the callback's clamp, and is handed back with its velocity on release;
 * smoothSlideViewTo and continueSettling animate a child to a position.
 */
public class ViewDragHelper {
	private final ViewGroup parent;
	private final Callback callback;
	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	private View captured;
	private View settling;
	private float downX;
	private float downY;
	private float lastX;

	public static abstract class Callback {
		public abstract boolean tryCaptureView(View child, int pointerId);

		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return 0;
		}

		public int getViewHorizontalDragRange(View child) {
			return 0;
		}

		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		}

		public void onViewReleased(View releasedChild, float xvel, float yvel) {
		}
	}

	private ViewDragHelper(ViewGroup parent, Callback callback) {
		this.parent = parent;
		this.callback = callback;
		this.scroller = new Scroller(parent.getContext());
		this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
	}

	public static ViewDragHelper create(ViewGroup parent, Callback callback) {
		return new ViewDragHelper(parent, callback);
	}

	private View childAt(float x, float y) {
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			View child = parent.getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop()
					&& y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}

	private boolean tryCapture(int pointerId) {
		View child = childAt(downX, downY);
		if (child != null && callback.getViewHorizontalDragRange(child) > 0
				&& callback.tryCaptureView(child, pointerId)) {
			captured = child;
			scroller.abortAnimation();
			settling = null;
		}
		return captured != null;
	}

	/** True once a move past the touch slop has captured a child. */
	public boolean shouldInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			captured = null;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (captured == null && Math.abs(dx) > touchSlop
					&& Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				tryCapture(ev.getPointerId(0));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			captured = null;
			break;
		}
		return captured != null;
	}

	public void processTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			tryCapture(ev.getPointerId(0));
			break;
		case MotionEvent.ACTION_MOVE:
			if (captured == null && Math.abs(ev.getX() - downX) > touchSlop) {
				tryCapture(ev.getPointerId(0));
			}
			if (captured != null) {
				int dx = (int) (ev.getX() - lastX);
				int left = callback.clampViewPositionHorizontal(captured, captured.getLeft() + dx, dx);
				int moved = left - captured.getLeft();
				if (moved != 0) {
					captured.offsetLeftAndRight(moved);
					callback.onViewPositionChanged(captured, left, captured.getTop(), moved, 0);
				}
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (captured != null) {
				float xvel = 0;
				if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
					velocityTracker.computeCurrentVelocity(1000);
					xvel = velocityTracker.getXVelocity();
				}
				View released = captured;
				captured = null;
				callback.onViewReleased(released, xvel, 0);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
	}

	/** Starts moving child to finalLeft; returns false when it is there already. */
	public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
		int dx = finalLeft - child.getLeft();
		int dy = finalTop - child.getTop();
		scroller.abortAnimation();
		if (dx == 0 && dy == 0) {
			settling = null;
			return false;
		}
		settling = child;
		scroller.startScroll(child.getLeft(), child.getTop(), dx, dy, 250);
		return true;
	}

	/** Moves the settling child one step; returns whether it is still moving. */
	public boolean continueSettling(boolean deferCallbacks) {
		if (settling == null) {
			return false;
		}
		boolean more = scroller.computeScrollOffset();
		int dx = scroller.getCurrX() - settling.getLeft();
		int dy = scroller.getCurrY() - settling.getTop();
		if (dx != 0 || dy != 0) {
			settling.offsetLeftAndRight(dx);
			settling.offsetTopAndBottom(dy);
			callback.onViewPositionChanged(settling, settling.getLeft(), settling.getTop(), dx, dy);
		}
		if (!more) {
			settling = null;
		}
		return more;
	}
}
