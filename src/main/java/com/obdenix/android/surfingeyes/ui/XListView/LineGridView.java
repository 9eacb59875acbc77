/*
 * A grid that draws a light grey line along the right and bottom edges of each cell.
 */
package com.obdenix.android.surfingeyes.ui.XListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/** A grid with thin lines between its cells. */
public class LineGridView extends GridView {
	private final Paint line = new Paint();

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		line.setColor(Color.LTGRAY);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The lines are drawn after the children so they lie on top of the cells. Only right and
		// bottom edges are drawn, so neighbouring cells share one line and the top and left edges
		// of the first row and column stay bare.
		super.dispatchDraw(canvas);
		for (int i = 0; i < getChildCount(); i++) {
			View cell = getChildAt(i);
			canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), line);
			canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), line);
		}
	}
}
