package com.obdenix.android.surfingeyes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import unnamed.DelayedHideTask;
import unnamed.DelayedShowTask;

/**
 * The letters # and A to Z down the side of a list. Touching one makes it the current letter and
 * shows it big in the letter view, if the bar has one, which hides again a second later.
 */
public class QuickAlphabeticBar extends View {
	private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView letterView;
	private String currentLetter = "#";

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public static TextView getLetterView(QuickAlphabeticBar bar) {
		return bar.letterView;
	}

	public static String getCurrentLetter(QuickAlphabeticBar bar) {
		return bar.currentLetter;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float row = getHeight() / (float) LETTERS.length();
		paint.setTextSize(row * 0.8f);
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, row * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int i = (int) (event.getY() / getHeight() * LETTERS.length());
		currentLetter = LETTERS.substring(Math.max(0, Math.min(LETTERS.length() - 1, i)), Math.max(1, Math.min(LETTERS.length(), i + 1)));
		post(new DelayedShowTask(this));
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			postDelayed(new DelayedHideTask(this), 1000);
		}
		return true;
	}
}
