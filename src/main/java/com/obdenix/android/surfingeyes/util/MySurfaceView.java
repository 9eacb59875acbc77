/*
 * Shows a guide image on a SurfaceView and swings it around a pivot far below the view whenever
 * the user swipes sideways, drawing on a background thread. surfaceCreated stores the view size,
 * loads the bitmaps, computes positions and starts the thread, whose loop draws a frame and then
 * advances the rotation roughly every 50 ms. onTouchEvent runs on the UI thread and changes page,
 * direction and animStep, which the drawing thread reads. surfaceDestroyed stops that loop and
 * waits for it to end.
 */
package com.obdenix.android.surfingeyes.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.VelocityTracker;

import com.obdenix.android.surfingeyes.R;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private Context context = null;
	private SurfaceHolder holder = null;
	private Canvas canvas;
	private Paint paint;
	/**
	 * Volatile so that the drawing thread sees the false written by surfaceDestroyed on another
	 * thread and leaves its loop.
	 */
	private volatile boolean running;
	private Thread thread = null;
	int page = 0;
	/**
	 * A value of -1 means idle; a swipe sets it to 0, and it counts up to 10 at 9 degrees per
	 * step, so each swipe turns the image 90 degrees.
	 */
	private int animStep = -1;
	float angle=0.0f;
	int direction=-1;
	/**
	 * These are static, so every instance shares the size recorded by the most recent
	 * surfaceCreated.
	 */
	public static  int viewWidth ;
	public static  int viewHeight ;
	private int imageX;
	private int imageY;
	private int buttonOffsetX;
	private int buttonOffsetY;
	private int pivotX;
	private int pivotY;
	private Bitmap image = null;
	private Bitmap buttonImage = null;
	private VelocityTracker velocityTracker = null;
	int tempX=0;
	int moveX=0;
	int moveY=0;
	int downX=0;
	int downY=0;
	int upX=0;
	int upY=0;

	public MySurfaceView(Context context) {
		this(context, null);
	}

	public MySurfaceView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MySurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		holder = getHolder();
		holder.addCallback(this);

		canvas = new Canvas();
		paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);
		setFocusable(true);
	}

	/**
	 * Returns 1 for a rightward swipe longer than a fifth of the width, 2 for a leftward one, and
	 * 0 otherwise. With a width of 1000 the threshold is 200, so dx 250 gives 1 and dx -150 gives
	 * 0.
	 */
	private static int swipeDirection(int downX, int downY, int currentX, int currentY){
		if(currentX-downX>0&&Math.abs(currentX-downX)>MySurfaceView.viewWidth/5)//五分之一VIEWWIDTH
			return 1;
		else if(currentX-downX<0&&Math.abs(currentX-downX)>MySurfaceView.viewWidth/5)
			return 2;
		else
			return 0;
	}

	private void drawFrame() {
		try {
			// lockCanvas can return null while the surface is not ready; that frame is then
			// skipped and nothing is unlocked.
			canvas = holder.lockCanvas();
			if (canvas != null) {
				if (this.page == 0) {

					canvas.drawColor(context.getResources().getColor(R.color.bg));
					canvas.save();

					// Rotating about a point below the view makes the image swing along an arc
					// rather than spin in place.
					canvas.rotate(angle, pivotX, pivotY) ;
					canvas.drawBitmap(this.image, imageX, imageY, paint);
					canvas.restore();
				}else if(this.page == 1){

					canvas.save();
					canvas.rotate(angle, pivotX, pivotY);
					canvas.drawColor(context.getResources().getColor(R.color.bg1));
					canvas.drawBitmap(this.image, imageX, imageY, paint);
					canvas.restore();

				} else {
					canvas.drawColor(context.getResources().getColor(R.color.bg1));
					canvas.save();
					canvas.rotate(angle, pivotX, pivotY) ;
					canvas.drawBitmap(this.image, imageX, imageY, paint);
					canvas.restore();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				// Runs in finally so that a locked canvas is posted back even if drawing threw.
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	private void updateRotation(){
		if (this.animStep >= 0 && this.animStep < 10) {
			animStep++;
			// Direction -1 moves the angle from 0 to -90 over ten steps, and direction 1 moves it
			// back. Only angles above 360 are wrapped.
			angle+=(direction*9);
			if(angle>360){
				angle=angle%360;
			}
		}
	}
	private void initLayout() {//有可复用代码

		image = BitmapFactory.decodeResource(this.getResources(), R.drawable.guid);
		this.buttonImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_open);
		imageX = viewWidth / 2 - image.getWidth() / 2;
		imageY = 46;
		buttonOffsetX = 30;
		buttonOffsetY = 30;
		pivotX = viewWidth / 2;
		// The pivot lies 418 pixels below the bottom edge, for example at 1218 when the height is
		// 800.
		pivotY = viewHeight + 186 * 2 + 46;
	}
	
	private void updateLayout() {//有可复用代码
		imageX = viewWidth / 2 - image.getWidth() / 2;
		imageY = 46; 
		buttonOffsetX = 30;
		buttonOffsetY = 30;
		pivotX = viewWidth / 2;
		pivotY = viewHeight + 186 * 2 + 46;
	}

	public final int getPage() {
		return page;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		synchronized(event){
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX=(int) event.getX();
				downY=(int) event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				moveX=(int) event.getX();
				moveY=(int) event.getY();
				break;
			case MotionEvent.ACTION_UP:
				upX=(int) event.getX();
				upY=(int) event.getY();
				int temp1=0;
				// Only the horizontal distance between down and up is tested, with the same
				// fifth-of-width rule as swipeDirection.
				if(upX-downX>0&&Math.abs(upX-downX)>MySurfaceView.viewWidth/5)//五分之一VIEWWIDTH
					temp1=1;
				else if(upX-downX<0&&Math.abs(upX-downX)>MySurfaceView.viewWidth/5)
					temp1= 2;
				else
					temp1=0;
				if(temp1==1)
				{
					// A right swipe goes back a page and turns clockwise, and a left swipe goes
					// forward. Pages stay within 0 to 2, so a swipe past either end does nothing.
					if (this.page > 0) {
						this.direction=1;
						this.animStep=0;
						page--;
					}
				}
				else if(temp1==2)
				{
					if (this.page < 2) {
						this.direction=-1;
						this.animStep=0;
						this.page++;
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				if (this.velocityTracker != null) {
					this.velocityTracker.clear();
					this.velocityTracker.recycle();
				}
				break;
			default:
				break;
			}
		
		}
		// Returning true keeps the later MOVE and UP events of the gesture coming to this view.
		return true;
	}

	@Override
	public void run() {
		while (running) {
			long startTime = System.currentTimeMillis();
			/* 绘画 */
			drawFrame();
			updateRotation();
			long endTime = System.currentTimeMillis();
			// Paces frames to about 50 ms each: a frame that takes 12 ms is followed by a 38 ms
			// sleep.
			if (endTime- startTime < 50) {
				try {
					Thread.sleep(50- (endTime - startTime));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		viewWidth = this.getWidth();
		viewHeight = this.getHeight();
		image = BitmapFactory.decodeResource(this.getResources(), R.drawable.guid);
		this.buttonImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_open);
		imageX = viewWidth / 2 - image.getWidth() / 2;
		imageY = 46;
		buttonOffsetX = 30;
		buttonOffsetY = 30;
		pivotX = viewWidth / 2;
		pivotY = viewHeight + 186 * 2 + 46;
		// The flag is set before start so that the new thread does not exit its loop at once.
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// Clears the flag and waits for the thread to finish its current frame and exit.
		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
