/*
 * Shows one bitmap on a SurfaceView and lets the user pan and zoom it by touch. setBitmap fixes
 * the image size for the chosen mode (original, 4:3, 16:9 or stretch), resets the view and draws.
 * onTouch turns drags, pinches and double taps into changes of mZoom and of the image-space
 * centre. calcRect and adjustCenter then recompute the bitmap region src and the surface region
 * mVideoRect, and drawFrame scales src into mVideoRect. surfaceChanged supplies the window size
 * that calcRect divides by, and all changes to shared view state and all drawing run under a lock
 * on the TestSurface class object, which every instance shares.
 */
package com.obdenix.android.surfingeyes.ui.playvedio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import unnamed.Logger;
import unnamed.ScreenUtil;
import unnamed.SingleTouchListener;
import unnamed.TestSurfaceHandler;

public class TestSurface extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {

	/**
	 * The four MODE_ constants serve both as the display modes passed to setBitmap and as
	 * touchMode values: 0 after a lift, 1 for a one-finger drag, 2 for a pinch, 3 set after a
	 * double tap.
	 */
	private static final int MODE_ORIGINAL = 0;
	private static final int MODE_RATIO_4_3 = 1;
	private static final int MODE_RATIO_16_9 = 2;
	private static final int MODE_STRETCH = 3;
	/**
	 * Zoom stays within MIN_ZOOM and mMaxZoom; at 1 the whole image is fitted to the window.
	 */
	private static final float DEFAULT_MAX_ZOOM = 4;
	private static final float MIN_ZOOM = 1;
	private static final float DEFAULT_ZOOM = 1;
	private Bitmap bitmap;

	private SingleTouchListener touchCallback;
	/**
	 * Window size comes from surfaceChanged; image size is the bitmap size after setBitmap's mode
	 * scaling, and calcRect divides by both heights.
	 */
	int mWindowHeight;
	int mWindowWidth;
	int mImageHeight;
	int mImageWidth;
	/**
	 * Centre of the visible part, in image pixels; src is derived from it.
	 */
	private int centerX;
	private int centerY;
	private int touchMode = 0;
	private float mMaxZoom = DEFAULT_MAX_ZOOM;
	private float mZoom = DEFAULT_ZOOM;
	/**
	 * src is the part of the bitmap to draw and mVideoRect is where it goes on the surface.
	 */
	private Rect src = new Rect();
	private Rect mVideoRect = new Rect();
	private PointF lastTouchPoint = new PointF();
	/**
	 * Finger spacing at the previous pinch step; handleZoom divides the new spacing by it.
	 */
	private float lastSpan = 0;
	private SurfaceHolder surfaceHolder;
	/**
	 * Canvas held between lockCanvas and unlockCanvasAndPost; drawFrame posts any canvas still
	 * held before locking a new one.
	 */
	Canvas c;
	private Paint paint = new Paint();
	/**
	 * Mode and source size of the last bitmap given to setBitmap; the -1 start values send the
	 * first call through the full setup branch.
	 */
	private int mode = -1;
	int bitmapWidth = -1;
	int bitmapHeight = -1;

	public TestSurface(Context context) {
		super(context);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		setOnTouchListener(this);

		setFocusable(true);
	}

	public TestSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		setOnTouchListener(this);

		setFocusable(true);
	}

	public TestSurface(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		setOnTouchListener(this);

		setFocusable(true);
	}

	/**
	 * 单指点击监听接口
	 */
	public void setTouch(SingleTouchListener listener) {
		this.touchCallback = listener;
	}

	/**
	 * Static accessor that returns the single-tap listener of the given instance.
	 */
	public static SingleTouchListener getTouchCallback(TestSurface instance) {
		return instance.touchCallback;

	}

	/**
	 * Receives message 10086, which onTouch posts after a single tap.
	 */
	Handler handler = new TestSurfaceHandler(this);

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Without a bitmap the event is swallowed; returning true keeps this view receiving the
		// rest of the gesture.
		if (bitmap == null) {
			return true;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Logger.d("zzh", "ACTION_DOWN");
			// Stores the drag anchor and the down position; ACTION_UP uses the down position to
			// tell a tap from a drag.
			lastTouchPoint.set(event.getX(), event.getY());
			touchMode = MODE_RATIO_4_3;
			x1 = event.getX();
			y1 = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			Logger.d("zzh", "ACTION_POINTER_DOWN");
			// A pinch only starts when the fingers are more than 10 px apart, so the first zoom
			// step doesn't divide by a tiny lastSpan.
			float span = getPointerSpacing(event);
			if (span > 10) {
				touchMode = MODE_RATIO_16_9;
				lastSpan = span;
			}
			break;
		case MotionEvent.ACTION_MOVE: {

			Logger.d("zzh", "ACTION_MOVE");

			if (touchMode == MODE_RATIO_4_3) {

				synchronized (TestSurface.class) {
					// action drag
					Logger.d("testsurface", "dragAction");
					PointF curTouch = new PointF();
					curTouch.set(event.getX(), event.getY());
					// Moves the centre against the finger, scaled to image pixels: at zoom 2, a
					// 100 px swipe right moves centerX 50 left; adjustCenter then clamps it before
					// the redraw.
					int dx = (int) curTouch.x - (int) lastTouchPoint.x;
					int dy = (int) curTouch.y - (int) lastTouchPoint.y;
					lastTouchPoint = curTouch;

					centerX -= dx / mZoom;
					centerY -= dy / mZoom;
					adjustCenter();
					drawFrame(false);
				}

			} else {

				// In pinch mode, a move with a single pointer left is ignored.
				if (event.getPointerCount() != 1) {
					// action zoom
					handleZoom(event, -1);
				} else {
					break;
				}
			}

		}
			break;

		case MotionEvent.ACTION_POINTER_UP:
			Logger.d("zzh", "ACTION_POINTER_UP");
			touchMode = MODE_ORIGINAL;
			break;

		case MotionEvent.ACTION_UP:

			Logger.d("zzh", "x " + Math.abs(x1 - event.getX()) + "  y " + Math.abs(y1 - event.getY()));

			long currentTime = System.currentTimeMillis();
			// A second lift within 300 ms of the last counted tap is a double tap; resetting
			// lastClickTime to -1 makes a third tap start a new pair.
			if (currentTime - lastClickTime < 300) {

				isWait = false;// 不等待了
				lastClickTime = -1;
				Logger.d("zzh", "ACTION_DOUBLE_DOWN");
				// handleZoom multiplies, so from zoom 1 this gives 2, and from 2 it gives 8,
				// clamped to mMaxZoom (4 by default). The reset branch matches a zoom that has
				// reached mMaxZoom.
				if (mZoom < 2 && mZoom < mMaxZoom) {
					handleZoom(event, 2);
				} else if (mZoom < mMaxZoom) {
					handleZoom(event, 4);
				} else {
					synchronized (TestSurface.class) {
						resetView();
					}
				}
				touchMode = MODE_STRETCH;
			} else {
				isWait = true;// 开始等待
				lastClickTime = currentTime; // 更新最后点击时间

				// A first tap that moved under 10 px on both axes posts message 10086 after 500
				// ms.
				if (Math.abs(x1 - event.getX()) < 10 && Math.abs(y1 - event.getY()) < 10) {
					Logger.d("zzh", "ACTION_UP");
					handler.sendEmptyMessageDelayed(10086, 500);
				}
			}
			// 抬起后同样结束当前触摸模式
			Logger.d("zzh", "ACTION_POINTER_UP");
			// Any lift ends the touch mode, including the MODE_STRETCH just set by a double tap.
			touchMode = MODE_ORIGINAL;
			break;

		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

	float x1 = -1;
	float y1 = -1;
	public boolean isWait = true;// 是否等双击事件
	long lastClickTime = -1;

	/**
	 * Same pan step as the drag branch in onTouch: shifts the centre by the finger delta divided
	 * by mZoom, clamps it and redraws.
	 */
	private void dragAction(MotionEvent event) {
		synchronized (TestSurface.class) {
			Logger.d("testsurface", "dragAction");
			PointF curTouch = new PointF();
			curTouch.set(event.getX(), event.getY());
			int dx = (int) curTouch.x - (int) lastTouchPoint.x;
			int dy = (int) curTouch.y - (int) lastTouchPoint.y;
			lastTouchPoint = curTouch;

			centerX -= dx / mZoom;
			centerY -= dy / mZoom;
			adjustCenter();
			drawFrame(false);
		}
	}

	/**
	 * 获取双指间距
	 */
	private float getPointerSpacing(MotionEvent event) {
		// Stays 0 when reading the second pointer throws, e.g. for the one-finger ACTION_UP of a
		// double tap.
		float span = 0;
		try {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			span = (float) Math.sqrt(x * x + y * y);
		} catch (IllegalArgumentException ex) {
			Logger.d("zzh2", "mMax" + mMaxZoom);
		}
		return span;
	}

	private void handleZoom(MotionEvent event, float scale) {

		synchronized (TestSurface.class) {
			// action zoom
			Logger.d("testsurface", "zoomacion");
			float span = getPointerSpacing(event);
			// A scale of -1 means a pinch: the factor is the spacing ratio, so fingers going from
			// 200 px to 300 px apart give 1.5; any other scale is applied as given.
			if (scale == -1) {
				scale = span / lastSpan;
			}
			lastSpan = span;
			mZoom *= scale;
			// After clamping, calcRect resizes src and mVideoRect for the new zoom, and
			// adjustCenter pulls src back inside the image before drawing.
			mZoom = Math.max(MIN_ZOOM, Math.min(mZoom, mMaxZoom));
			calcRect();
			adjustCenter();
			drawFrame(false);
		}
	}

	/**
	 * Returns to zoom 1, centred on the image; recomputes the rectangles but doesn't draw.
	 */
	private void resetView() {
		mZoom = DEFAULT_ZOOM;
		centerX = mImageWidth / 2;
		centerY = mImageHeight / 2;
		Logger.d("testsurface", "init");
		calcRect();
	}

	private void drawFrame(boolean once) {
		synchronized (TestSurface.class) {
			// A canvas still held from an earlier call is posted first, so the surface isn't
			// locked twice.
			if (c != null) {
				Logger.d("testsurface", "c != null");
				surfaceHolder.unlockCanvasAndPost(c);
				Logger.d("zzh", "unlockCanvasAndPost");
			}
			c = surfaceHolder.lockCanvas();
			if (c == null || bitmap == null) {
				return;
			}

			paint.setAntiAlias(true);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			
			c.drawColor(Color.BLACK);
			// The black fill covers everything outside mVideoRect, and the draw filter turns on
			// bitmap filtering for the scaled draw.
			c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
			c.drawBitmap(bitmap, src, mVideoRect, paint);

			if (c != null) {
				surfaceHolder.unlockCanvasAndPost(c);
				c = null;
			}

		}
	}
	
	/**
	 * 确保图片（放大后的）边界不会出现空隙
	 */
	private void adjustCenter() {
		// Keeps src's size and slides it inside the image, moving the centre with it: with an
		// image 1000 wide and src 500 wide, centerX 100 becomes 250 (src 0 to 500), and 900
		// becomes 750 (src 500 to 1000).
		int w2 = src.right - src.left;
		int h2 = src.bottom - src.top;
		Logger.d("testsurface", "adjustcenter");
		if (centerX - w2 / 2 < 0) {
			centerX = w2 / 2;
			src.left = 0;
			src.right = w2;
		} else if (centerX + w2 / 2 >= mImageWidth) {
			centerX = mImageWidth - w2 / 2;
			src.right = mImageWidth;
			src.left = src.right - w2;
		} else {
			src.left = centerX - w2 / 2;
			src.right = src.left + w2;
		}
		if (centerY - h2 / 2 < 0) {
			centerY = h2 / 2;
			src.top = 0;
			src.bottom = h2;
		} else if (centerY + h2 / 2 >= mImageHeight) {

			centerY = mImageHeight - h2 / 2;
			src.bottom = mImageHeight;
			src.top = src.bottom - h2;
		} else {
			src.top = centerY - h2 / 2;
			src.bottom = src.top + h2;
		}
	}

	private void calcRect() {
		// First fits the image into the window, keeping its aspect ratio: a 1600x900 image in a
		// 1000x1000 window gives 1000x562.
		float viewRatio = mImageWidth * 1.0f / mImageHeight;
		float windowRatio = mWindowWidth * 1.0f / mWindowHeight;
		Logger.d("testsurface", "calcRect");
		int w, h, w2, h2;
		if (viewRatio < windowRatio) {
			h = mWindowHeight;
			w = (int) (h * viewRatio);
		} else {
			w = mWindowWidth;
			h = (int) (w / viewRatio);
		}

		// Zoom enlarges the destination up to the window size, so at zoom 2 the 1000x562 becomes
		// 1000x1000; a zoom of 1 or less is reset to exactly 1.
		if (mZoom > 1) {
			w = Math.min(mWindowWidth, (int) (w * mZoom));
			h = Math.min(mWindowHeight, (int) (h * mZoom));
		} else {
			mZoom = 1;
		}
		// In stretch mode mVideoRect keeps what setBitmap set; otherwise the destination is
		// centred in the window.
		if (mode != MODE_STRETCH) {
			mVideoRect.left = (mWindowWidth - w) / 2;
			mVideoRect.top = (mWindowHeight - h) / 2;
			mVideoRect.right = mVideoRect.left + w;
			mVideoRect.bottom = mVideoRect.top + h;
		}
		if (mode == MODE_STRETCH |mode == MODE_RATIO_16_9) {
			Logger.d("zzh2", "  mSurfaceWidth:" + mWindowWidth + " mSurfaceHeight:" + mWindowHeight);
			Logger.d("zzh2", "              w:" + w + "              h:" + h);
			Logger.d("zzh2", "mVideoRect.left:" + mVideoRect.left + " mVideoRect.top:" + mVideoRect.top);
		}
		// src takes the destination's aspect ratio at 1/mZoom of the image: for 1000x1000, ratio
		// 1.0 is below 1.78, so w2 = 1600/2 = 800 and h2 = 800, centred on the current centre for
		// adjustCenter to clamp.
		float videoRatio = w * 1.0f / h;

		if (videoRatio > viewRatio) {
			h2 = (int) (mImageHeight / mZoom);
			w2 = (int) (h2 * videoRatio);
		} else {
			w2 = (int) (mImageWidth / mZoom);
			h2 = (int) (w2 / videoRatio);
		}
		src.left = centerX - w2 / 2;
		src.top = centerY - h2 / 2;
		src.right = src.left + w2;
		src.bottom = src.top + h2;
		if (mode == MODE_STRETCH |mode == MODE_RATIO_16_9) {
			Logger.d("zzh2", " mCenterX:" + centerX + " mCenterY:" + centerY);
			Logger.d("zzh2", "       w2:" + w2 + "       h2:" + h2);
			Logger.d("zzh2", "mSrc.left:" + src.left + " mSrc.top:" + src.top);

		}
	}

	/**
	 * 释放SurfaceHolder
	 */
	public final void release() {
		Logger.d("testsurface", "releaseSurfaceholder");
		if (surfaceHolder != null) {
			surfaceHolder.removeCallback(this);
			surfaceHolder = null;
		}
	}

	public final void setTouchEnabled(final boolean isEnabled) {
		// Turning touch off also resets zoom and centre, without redrawing.
		if (isEnabled) {
			setOnTouchListener(this);
		} else {
			resetView();
			setOnTouchListener(null);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		synchronized (TestSurface.class) {
			// The destination starts as the whole surface; when a bitmap exists, resetView refits
			// it (except in stretch mode) and the frame is redrawn.
			mVideoRect.set(0, 0, width, height);
			mWindowHeight = height;
			mWindowWidth = width;
			if (bitmap != null) {
				resetView();
				drawFrame(false);
				Logger.d("testsurface", "surfaceChanged mbitmap != null");
			}
			Logger.d("testsurface", "surfaceChanged mbitmap = null");
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.d("testsurface", "testsurface created");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * 显示视频画面
	 */
	public void setBitmap(Bitmap b, int orientation) {

		if (b == null) {
			return;
		}
		synchronized (TestSurface.class) {
			// With the same mode and source size as last time, the geometry, zoom and pan are kept
			// and only the bitmap changes, scaled to the stored size in the 4:3 and 16:9 modes.
			if (mode == orientation && bitmapHeight == b.getHeight() && bitmapWidth == b.getWidth()) {

				switch (orientation) {
				case MODE_ORIGINAL:
					bitmap = b;
					break;
				case MODE_RATIO_4_3:
					bitmap = Bitmap.createScaledBitmap(b, mImageWidth, mImageHeight, false);
					break;
				case MODE_RATIO_16_9:
					bitmap = Bitmap.createScaledBitmap(b, mImageWidth, mImageHeight, false);
					break;
				case MODE_STRETCH:
					bitmap = b;
					break;

				default:
					break;
				}
			} else {
				mode = orientation;
				bitmapHeight = b.getHeight();
				bitmapWidth = b.getWidth();
				switch (orientation) {
				case MODE_ORIGINAL:
					bitmap = b;
					mImageHeight = b.getHeight();
					mImageWidth = b.getWidth();
					Logger.d("zzh1", "0 mImageWidth     :" + mImageWidth + " mImageHeight     :" + mImageHeight);
					Logger.d("zzh1", "0 b.getWidth()    :" + b.getWidth() + " b.getHeight()    :" + b.getHeight());
					Logger.d("zzh1", "0 mSurfaceWidth   :" + mWindowWidth + " mSurfaceHeight   :" + mWindowHeight);
					Logger.d("zzh1", "0 mVideoRect.width:" + mVideoRect.right + " mVideoRect.height:" + mVideoRect.bottom);
					Logger.d("zzh1", "0 mSrc.width      :" + src.right + " mSrc.height      :" + src.bottom);
					Logger.d("zzh1", " ");
					break;
				case MODE_RATIO_4_3:
					// The screen width becomes the image height: 1080 gives a 1440x1080 image.
					mImageHeight = ScreenUtil.screenWidth;
					mImageWidth = mImageHeight * 4 / 3;
					Logger.d("zzh1", "1 mImageWidth     :" + mImageWidth + " mImageHeight     :" + mImageHeight);
					Logger.d("zzh1", "1 b.getWidth()    :" + b.getWidth() + " b.getHeight()    :" + b.getHeight());
					Logger.d("zzh1", "1 mSurfaceWidth   :" + mWindowWidth + " mSurfaceHeight   :" + mWindowHeight);
					Logger.d("zzh1", "1 mVideoRect.width:" + mVideoRect.right + " mVideoRect.height:" + mVideoRect.bottom);
					Logger.d("zzh1", "1 mSrc.width      :" + src.right + " mSrc.height      :" + src.bottom);
					Logger.d("zzh1", " ");
					bitmap = Bitmap.createScaledBitmap(b, mImageWidth, mImageHeight, false);
					break;
				case MODE_RATIO_16_9:
					// With a screen width of 1080 this gives 1920x1080.
					mImageHeight = ScreenUtil.screenWidth;
					mImageWidth = mImageHeight * 16 / 9;

					Logger.d("zzh1", "2 mImageWidth     :" + mImageWidth + " mImageHeight     :" + mImageHeight);
					Logger.d("zzh1", "2 b.getWidth()    :" + b.getWidth() + " b.getHeight()    :" + b.getHeight());
					Logger.d("zzh1", "2 mSurfaceWidth   :" + mWindowWidth + " mSurfaceHeight   :" + mWindowHeight);
					Logger.d("zzh1", "2 mVideoRect.width:" + mVideoRect.right + " mVideoRect.height:" + mVideoRect.bottom);
					Logger.d("zzh1", "2 mSrc.width      :" + src.right + " mSrc.height      :" + src.bottom);
					Logger.d("zzh1", " ");
					bitmap = Bitmap.createScaledBitmap(b, mImageWidth, mImageHeight, false);
					break;
				case MODE_STRETCH:
					mImageHeight = b.getHeight();
					mImageWidth = b.getWidth();
					mVideoRect.right = ScreenUtil.screenHeight;
					mVideoRect.bottom = ScreenUtil.screenWidth;
					Logger.d("zzh1", "3 mImageWidth     :" + mImageWidth + " mImageHeight     :" + mImageHeight);
					Logger.d("zzh1", "3 b.getWidth()    :" + b.getWidth() + " b.getHeight()    :" + b.getHeight());
					Logger.d("zzh1", "3 mSurfaceWidth   :" + mWindowWidth + " mSurfaceHeight   :" + mWindowHeight);
					Logger.d("zzh1", "3 mVideoRect.width:" + mVideoRect.right + " mVideoRect.height:" + mVideoRect.bottom);
					Logger.d("zzh1", "3 mSrc.width      :" + src.right + " mSrc.height      :" + src.bottom);
					Logger.d("zzh1", " ");
					bitmap = b;
					Logger.d("test", "横屏显示一次");
					break;
				}
				src.right = mImageWidth;
				src.bottom = mImageHeight;
				// Stretch fills screenHeight by screenWidth; other modes start with a destination
				// equal to the image, which resetView then refits through calcRect.
				if (orientation == MODE_STRETCH) {

					int screenW = ScreenUtil.screenWidth;
					int screenH = ScreenUtil.screenHeight;
					mVideoRect.set(0, 0, screenH, screenW);
				} else {
					mVideoRect.set(0, 0, mImageWidth, mImageHeight);
				}
				resetView();
			}
			// Both branches end by drawing the current bitmap with the current rectangles.
			drawFrame(true);

		}
	}

	/**
	 * Takes effect at the next clamp; the current zoom isn't lowered.
	 */
	public void setMaxZoom(float mMax) {
		mMaxZoom = mMax;
	}
}
