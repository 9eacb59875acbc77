/*
 * Draws five rows centred on currentItem, each row's text taken from the WheelAdapter, and turns
 * vertical drags into index steps through setCurrentItem, which wraps or clamps the index. Row
 * height is twice the text size, and measuring, drawing and dragging all use it. Scroll listeners
 * are told when a touch goes down, and again when it lifts or is cancelled.
 */
package com.obdenix.android.surfingeyes.util.TimePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.obdenix.android.surfingeyes.R;

import unnamed.OnWheelScrollListener;
import unnamed.WheelAdapter;

/**
 * A wheel of values to pick one from: the current item sits in the middle with its neighbours
 * above and below, and dragging up or down turns the wheel an item per row height. A cyclic wheel
 * goes round from the last item to the first. The label is drawn after the current value.
 */
public class WheelView extends View {
	/**
	 * Rows drawn and measured; with 5, the offsets run from -2 to 2, since -5/2 truncates to -2.
	 */
	private static final int VISIBLE = 5;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private WheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private boolean showValue = true;
	private String label;
	private float lastY;
	/**
	 * Upward drag in pixels not yet turned into whole item steps; it is positive when the finger
	 * moves up.
	 */
	private float dragged;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Text is 14 scaled by the font density; a scaledDensity of 2 gives 28px text and 56px
		// rows.
		textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		textPaint.setTextAlign(Paint.Align.CENTER);
		setBackgroundResource(R.drawable.wheel_bg);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Does nothing without items. Cyclic with 10 items: -1 gives ((-1%10)+10)%10 = 9, and 23 gives
	 * 3. Otherwise -1 clamps to 0 and 23 to 9.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		currentItem = index;
		invalidate();
	}

	/**
	 * No redraw and no renormalising of currentItem here; the change shows on the next draw or
	 * set.
	 */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	/** Whether the current value is drawn; the label is drawn either way. */
	public void setShowValue(boolean showValue) {
		this.showValue = showValue;
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private float rowHeight() {
		return textPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With 56px rows this asks for 280px; resolveSize lets the parent's spec cap or fix it.
		int height = (int) (rowHeight() * VISIBLE);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		float middle = getHeight() / 2f;
		float x = getWidth() / 2f;
		for (int offset = -VISIBLE / 2; offset <= VISIBLE / 2; offset++) {
			int index = currentItem + offset;
			int count = adapter.getItemsCount();
			// A non-cyclic wheel passes indexes past either end to the adapter as they are, and a
			// null text leaves that row empty.
			if (cyclic && count > 0) {
				index = ((index % count) + count) % count;
			}
			String text = adapter.getItem(index);
			// With the value hidden and no label, the middle row stays blank; with a label, the
			// label is drawn alone.
			if (text == null || (offset == 0 && !showValue && label == null)) {
				continue;
			}
			if (offset == 0 && !showValue) {
				text = "";
			}
			if (offset == 0 && label != null) {
				text = text + label;
			}
			textPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
			// Adding a third of the text size roughly centres the glyphs on the row: 280px high
			// and 28px text puts offset -1 at 140-56+9.3 = 93.3.
			canvas.drawText(text, x, middle + offset * rowHeight() + textPaint.getTextSize() / 3, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		// Returning true keeps the following move and up events coming to this view.
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			dragged += lastY - event.getY();
			lastY = event.getY();
			// The cast truncates toward zero, so 130px over 56px rows gives 2 steps with 18px
			// kept, and -70px gives -1 with -14px kept.
			int steps = (int) (dragged / rowHeight());
			if (steps != 0) {
				// Keeping the remainder lets slow drags add up to a step.
				dragged -= steps * rowHeight();
				setCurrentItem(currentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
