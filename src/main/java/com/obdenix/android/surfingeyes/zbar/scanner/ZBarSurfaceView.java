/*
 * Draws a scan overlay on a translucent black background: a centred frame bitmap, a hint image
 * near the lower right, and a scan line that moves right by 2 px per frame inside the frame.
 * onDraw decodes its bitmaps from resources on each call and ends by requesting another draw, so
 * it animates as long as it is drawn. The line's position is kept between calls in scanLinePos,
 * which is seeded on the first draw.
 */
package com.obdenix.android.surfingeyes.zbar.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceView;

import com.obdenix.android.surfingeyes.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.Logger;

public class ZBarSurfaceView extends SurfaceView {
	private boolean firstDraw = true;
	private Bitmap wordBitmap;
	private Bitmap rectBitmap;
	private Bitmap lineBitmap;

	private Paint paint;

	private int maskColor;

	Context context;

	private int scanLinePos = 0;

	private Bitmap wordRightBitmap;

	public ZBarSurfaceView(Context context) {
		super(context);
		this.context = context;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// 0x60000000 is black at alpha 0x60, which is 96 of 255.
		setBackgroundColor(0x60000000);

		maskColor = 0x60000000;

	}

	private static void drawScaledBitmap(Canvas canvas, Bitmap bitmap,
			int dx, int dy, int dwidth, int dheight,
			int sx, int sy) {

		Rect src = new Rect();
		src.left = sx;
		src.top = sy;
		src.right = sx + dwidth;
		src.bottom = sy + dheight;

		Rect dst = new Rect();
		dst.left = dx;
		dst.top = dy;
		dst.right = dx + dwidth;
		dst.bottom = dy + dheight;

		canvas.drawBitmap(bitmap, null, dst, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Logger.log("TEST", getResources().getConfiguration().locale.getCountry());


		wordBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.scan_word);
		lineBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.scan_line);
		wordRightBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.scan_word_right);

		int resId = R.drawable.fresh_rect;
		try {
			InputStream open_Stream = context.getResources().openRawResource(resId);

			rectBitmap = BitmapFactory.decodeStream(open_Stream);

			open_Stream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}


        int paddingTop=0;

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		//中间矩形框
		int rectLeft = width / 2;

		canvas.translate(0, paddingTop);



		paint.setColor(maskColor);

		if (rectBitmap != null) {
			// The left edge is the centre minus 1 minus half the frame's width, e.g. width 1080
			// with a 600 px frame gives 540-1-300 = 239. It is centred vertically by (height -
			// bitmap height) / 2.
			canvas.drawBitmap(rectBitmap, rectLeft - 1 - rectBitmap.getWidth()
					/ 2, (height - rectBitmap.getHeight()) / 2, paint);

		}


		// 最右端的文字
		if (wordRightBitmap != null) {
			// Placed 320 px in from the right edge, with its bottom 50 px above the canvas bottom.
			canvas.drawBitmap(wordRightBitmap, width - 320, height
					- (wordRightBitmap.getHeight()+50), paint);
		}


		if (lineBitmap != null) {
			if (firstDraw) {
				// On the first draw the line starts 40 px inside the frame's left edge, which is
				// 279 in the example above.
				scanLinePos = (rectLeft - 1 - rectBitmap.getWidth() / 2) + 40;
				firstDraw = false;
			} else {
				scanLinePos = scanLinePos + 2;
			}

			canvas.drawBitmap(lineBitmap, scanLinePos, (height - lineBitmap.getHeight()) / 2, paint);

			// wrap the scan line back to the left edge of the frame
			if (rectBitmap != null) {
				// When the line reaches 40 px short of the frame's right edge it returns to its
				// start. In the example it runs 279, 281, … up to 799 (839 - 40), then goes back
				// to 279.
				if (scanLinePos >= (rectLeft - 1 + rectBitmap.getWidth() / 2) - 40) {
					scanLinePos = (rectLeft - 1 - rectBitmap.getWidth() / 2) + 40;
				}
			}

		}

		// Schedules the next onDraw, which advances the line, so the animation keeps running
		// without a separate timer.
		ZBarSurfaceView.this.postInvalidate();

	}


}
