/*
 * A circular progress view configured once from XML attributes. setProgress clamps the value and
 * asks for a redraw from any thread. onDraw paints the background ring, the progress arc and,
 * optionally, the percentage.
 */
package com.obdenix.android.surfingeyes.ui.XListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obdenix.android.surfingeyes.R;

/**
 * A ring that fills as progress goes from 0 to max, as an outline (STROKE) or a pie (FILL), with
 * the percentage in its middle. Colours, width, text size and max come from its attributes.
 */
public class RoundProgressBar extends View {
	/**
	 * The style attribute's default; any other value draws a filled pie.
	 */
	private static final int STROKE = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int roundColor;
	private final int roundProgressColor;
	private final int textColor;
	private final float textSize;
	private final float roundWidth;
	private final int max;
	private final boolean textIsDisplayable;
	private final int style;
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
		roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
		roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.BLUE);
		textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.BLUE);
		textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 30);
		roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 10);
		max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
		textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
		style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
		a.recycle();
	}

	public synchronized void setProgress(int progress) {
		// Clamped to 0..max, e.g. with max 100, 150 becomes 100 and -5 becomes 0; postInvalidate
		// lets this be called off the UI thread.
		this.progress = Math.max(0, Math.min(max, progress));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centre = getWidth() / 2f;
		// Inset by half the stroke so the ring's outer edge stays inside the view, e.g. a width of
		// 200 and a roundWidth of 10 give a radius of 95. Only the width is used, so the circle
		// sits in the top square of the view.
		float radius = centre - roundWidth / 2;
		paint.setStrokeWidth(roundWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(roundColor);
		canvas.drawCircle(centre, centre, radius, paint);
		paint.setColor(roundProgressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
		paint.setStyle(style == STROKE ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
		// The arc starts at the top (-90) and sweeps clockwise, e.g. 25 of 100 gives 90 degrees;
		// useCenter is true only for the pie style.
		canvas.drawArc(oval, -90, 360f * progress / max, style != STROKE, paint);
		if (textIsDisplayable) {
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			// Integer division rounds down, e.g. 1 of 3 shows 33%.
			String text = (100 * progress / max) + "%";
			// Centred horizontally by the measured width; adding half the text size drops the
			// baseline so the text sits roughly in the middle.
			canvas.drawText(text, centre - paint.measureText(text) / 2, centre + textSize / 2, paint);
		}
	}
}
