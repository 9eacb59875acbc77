package com.obdenix.android.surfingeyes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnFinishListener;
import unnamed.PullRefreshScroller;

/**
 * Pull to refresh around a list: pulling the list down at its top brings a header into view;
 * let go with the header fully shown (120 px), the update handle refreshes. The next
 * setUpdateTime, with the refresh's time, puts the header away again.
 */
public class PullToRefresh extends LinearLayout {
	private static final int HEADER = 120;
	private final View header;
	private final TextView hintText;
	private final TextView timeText;
	private final PullRefreshScroller scroller;
	private OnFinishListener updateHandle;
	private boolean pullEnable;
	private boolean scrolling;
	private boolean refreshing;
	/** How much of the header is hidden: 120 (HEADER) hidden, 0 fully shown, as the scroller counts. */
	private int headerOffset = HEADER;
	private float lastY = -1;

	public PullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = LayoutInflater.from(context).inflate(R.layout.pull_down_bar, this, false);
		hintText = (TextView) ((ViewGroup) header).getChildAt(0);
		timeText = (TextView) ((ViewGroup) header).getChildAt(1);
		header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, HEADER));
		addView(header, 0);
		scroller = new PullRefreshScroller(this);
	}

	/** The list takes the whole height; the header sits above it, scrolled out of sight. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View content = getChildAt(1);
		if (content != null) {
			content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		scrollTo(0, headerOffset);
	}

	public void setUpdateHandle(OnFinishListener handle) {
		updateHandle = handle;
	}

	public void setPullEnable(boolean enable) {
		pullEnable = enable;
	}

	/** Shows when the list was last refreshed, and ends a refresh that was going on. */
	public void setUpdateTime(String time) {
		timeText.setText(time);
		if (refreshing) {
			refreshing = false;
			scroller.smoothScrollBy(HEADER - headerOffset, 300);
		}
	}

	/** Moves the header by dy, between fully shown (0) and hidden (120). */
	public void scrollHeaderBy(int dy, boolean stillScrolling) {
		headerOffset = Math.max(0, Math.min(HEADER, headerOffset + dy));
		scrolling = stillScrolling;
		scrollTo(0, headerOffset);
	}

	public static void setScrolling(PullToRefresh view, boolean scrolling) {
		view.scrolling = scrolling;
	}

	public static int getHeaderOffset(PullToRefresh view) {
		return view.headerOffset;
	}

	public static void updateHeader(PullToRefresh view) {
		view.hintText.setText(view.refreshing ? R.string.loading
				: view.headerOffset == 0 ? R.string.release_fre_data : R.string.pull_ref);
	}

	private boolean atTop() {
		View content = getChildAt(1);
		if (content instanceof AbsListView) {
			AbsListView list = (AbsListView) content;
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getRawY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			return pullEnable && !refreshing && !scrolling && ev.getRawY() > lastY && atTop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			scrollHeaderBy((int) -((ev.getRawY() - lastY) / 2), false);
			lastY = ev.getRawY();
			updateHeader(this);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (headerOffset == 0 && updateHandle != null) {
				refreshing = true;
				updateHeader(this);
				updateHandle.onFinish();
			} else {
				scroller.smoothScrollBy(HEADER - headerOffset, 300);
			}
			return true;
		}
		return true;
	}
}
