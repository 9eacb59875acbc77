package com.obdenix.android.surfingeyes.ui.XListView;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.CloudImageHandler;

/**
 * An image that drifts to and fro like a cloud: it is drawn shifted by a position that moves one
 * step every 50 ms between 0 and the upper bound less the offset. The position is shared by all
 * such views; each keeps its own direction.
 */
public class CloudImageView extends ImageView {
	private static int position;
	private static int maxPosition = 40;
	private static int offset = 0;
	private boolean increasing = true;
	private final Handler animationHandler = new CloudImageHandler(this);

	public CloudImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static boolean isIncreasing(CloudImageView view) {
		return view.increasing;
	}

	public static void setIncreasing(CloudImageView view, boolean increasing) {
		view.increasing = increasing;
	}

	public static int getPosition() {
		return position;
	}

	public static int getMaxPosition() {
		return maxPosition;
	}

	public static int getOffset() {
		return offset;
	}

	public static void increasePosition() {
		position++;
	}

	public static void decreasePosition() {
		position--;
	}

	public static Handler getAnimationHandler(CloudImageView view) {
		return view.animationHandler;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		animationHandler.sendEmptyMessage(1);
	}

	@Override
	protected void onDetachedFromWindow() {
		animationHandler.removeMessages(1);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.translate(position, 0);
		super.onDraw(canvas);
	}
}
