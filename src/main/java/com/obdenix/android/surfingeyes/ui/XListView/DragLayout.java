/*
 * A two-layer side menu built on ViewDragHelper. Touches go to the drag helper, and a gesture
 * detector says whether a move is horizontal; while pullDown is set, only a horizontal move is
 * intercepted. Every change of offset, whether dragged, settled or set directly, goes through
 * moved. moved derives the state and calls the listener, and onLayout puts the front view at the
 * offset. open, close and toggle animate via slideTo and the settle runnable.
 */
package com.obdenix.android.surfingeyes.ui.XListView;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.DragCallback;
import unnamed.DragGestureListener;
import unnamed.DragListener;
import unnamed.DragState;

/**
 * The side menu: its first child is the menu behind, its second the page in front, which is
 * dragged or slid to the right to show the menu (up to 60% of the width). The listener hears when
 * the menu starts to show, how far it is open, and when it is closed again. While the page holds
 * a list that is pulled down, only a horizontal drag moves it.
 */
public class DragLayout extends FrameLayout {
	private final ViewDragHelper dragHelper;
	private final GestureDetector gestureDetector;
	private View backView;
	private View frontView;
	private int width;
	private int height;
	private int maxOffset;
	private int offset;
	private float downY;
	private boolean animating;
	private boolean pullDown;
	private DragState state = DragState.Close;
	private DragListener dragListener;

	/**
	 * Runs once per animation frame until the helper is done. It then clears animating and asks
	 * for a layout, so onLayout places the front view at the final offset.
	 */
	private final Runnable settle = new Runnable() {
		@Override
		public void run() {
			if (dragHelper.continueSettling(true)) {
				postOnAnimation(this);
			} else {
				animating = false;
				requestLayout();
			}
		}
	};

	public DragLayout(Context context) {
		this(context, null);
	}

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, new DragCallback(this));
		gestureDetector = new GestureDetector(context, new DragGestureListener(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		backView = getChildAt(0);
		frontView = getChildAt(1);
		// Clickable, so touches on the page are not passed through to the menu behind.
		frontView.setClickable(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		// For example, a width of 1000 gives a maxOffset of 600. An open menu is snapped to the
		// new maximum, so it stays fully open after a resize.
		maxOffset = (int) (width * 0.6f);
		if (state == DragState.Open) {
			offset = maxOffset;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The menu is only as wide as maxOffset. The page keeps its full width and is shifted
		// right by offset.
		backView.layout(0, 0, maxOffset, bottom - top);
		frontView.layout(offset, 0, offset + right - left, bottom - top);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled()) {
			return false;
		}
		// The detector is fed every event, even ones not intercepted, so it can track the gesture
		// from its down event.
		boolean horizontal = gestureDetector.onTouchEvent(ev);
		return dragHelper.shouldInterceptTouchEvent(ev) && (!pullDown || horizontal);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled()) {
			return false;
		}
		dragHelper.processTouchEvent(ev);
		// Returns true so the rest of the gesture keeps coming here.
		return true;
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	public void setIsPullDown(boolean pullDown) {
		this.pullDown = pullDown;
	}

	public DragState getState() {
		return state;
	}

	public void open() {
		slideTo(maxOffset);
	}

	public void close() {
		slideTo(0);
	}

	public void toggle() {
		if (state == DragState.Open) {
			close();
		} else {
			open();
		}
	}

	private void slideTo(int target) {
		if (frontView == null) {
			return;
		}
		// smoothSlideViewTo returns false when there is nothing to move, e.g. when already at the
		// target; then the offset is recorded at once instead.
		if (dragHelper.smoothSlideViewTo(frontView, target, 0)) {
			animating = true;
			postOnAnimation(settle);
		} else {
			setLastOffset(this, target);
		}
	}

	/** The end of each move: the state and the listener follow the new offset. */
	private void moved(int newOffset) {
		offset = newOffset;
		DragState last = state;
		// For example, with maxOffset 600: 0 is Close, 300 is Drag, 600 or more is Open.
		state = offset == 0 ? DragState.Close : offset >= maxOffset ? DragState.Open : DragState.Drag;
		if (dragListener == null) {
			return;
		}
		// onDragStart fires only on leaving Close, and onDragEnd only on coming back to it.
		// Progress is reported on every move in between.
		if (last == DragState.Close && state != DragState.Close) {
			dragListener.onDragStart();
		}
		// 300 of 600 gives 0.5; a maxOffset of 0, before the size is known, reports 0 instead of
		// dividing by zero.
		dragListener.onDragProgress(maxOffset == 0 ? 0 : offset / (float) maxOffset);
		if (state == DragState.Close && last != DragState.Close) {
			dragListener.onDragEnd();
		}
	}

	public static int getOffset(DragLayout layout) {
		return layout.offset;
	}

	public static void setOffset(DragLayout layout, int offset) {
		// Sets the raw offset only: unlike setLastOffset, the state and listener are not updated.
		layout.offset = offset;
	}

	public static int getMaxOffset(DragLayout layout) {
		return layout.maxOffset;
	}

	public static int getMenuWidth(DragLayout layout) {
		return layout.maxOffset;
	}

	public static int getHeight(DragLayout layout) {
		return layout.height;
	}

	public static View getFrontView(DragLayout layout) {
		return layout.frontView;
	}

	public static View getBackView(DragLayout layout) {
		return layout.backView;
	}

	public static View getMenuView(DragLayout layout) {
		return layout.backView;
	}

	public static boolean isAnimating(DragLayout layout) {
		return layout.animating;
	}

	public static void setLastOffset(DragLayout layout, int offset) {
		// Goes through moved, so the state and listener follow.
		layout.moved(offset);
	}

	public static float getDownY(DragLayout layout) {
		return layout.downY;
	}

	public static void setDownY(DragLayout layout, float y) {
		layout.downY = y;
	}
}
