/*
 * Draws incoming video frames straight onto a SurfaceView, with no zoom or touch handling. Each
 * drawFrame call locks a canvas and scales the whole bitmap into playerRect. playerRect's width is
 * the canvas width capped at the larger screen side, and its height keeps the frame's aspect
 * ratio, capped at the smaller side. The callbacks only mark the view paused on destroy, and
 * release detaches the holder so that later drawFrame calls return early.
 */
package com.obdenix.android.surfingeyes.ui.playvedio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.math.BigDecimal;

import unnamed.ScreenUtil;

/**
 * surface视图，实现图像的显示。
 */
public class VideoViewSurface extends SurfaceView implements SurfaceHolder.Callback
{
	private SurfaceHolder surfaceHolder = getHolder();

	private boolean paused = false;
	private boolean fullScreen = false;

	private Paint paint = new Paint();
	private Rect playerRect = new Rect();
	private Rect videoRect = new Rect();
	private boolean isAlive = false;

	/**
	 * 屏幕宽高中的较大值
	 */
	int maxSize = Math.max(ScreenUtil.screenHeight, ScreenUtil.screenWidth);

	/**
	 * 屏幕宽高中的较小值
	 */
	int minSize = Math.min(ScreenUtil.screenHeight, ScreenUtil.screenWidth);

	public VideoViewSurface(Context context)
	{
		super(context);
		surfaceHolder.addCallback(this);
		setFocusable(true);
	}

	public VideoViewSurface(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		surfaceHolder.addCallback(this);
		setFocusable(true);
	}

	public VideoViewSurface(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		surfaceHolder.addCallback(this);
		setFocusable(true);
	}

	/**
	 * Returns the smaller of the width and height ratios: 1920x1080 against 960x720 gives 2.0 and
	 * 1.5, so 1.5.
	 */
	public static float fitScale(int srcW, int srcH, int dstW, int dstH)
	{
		return (((float) srcW / (float) dstW) < ((float) srcH / (float) dstH)) ? ((float) srcW / (float) dstW) : ((float) srcH / (float) dstH);
	}

	/**
	 * Divides v2 by v1 and rounds half up to two decimals: v1 = 3, v2 = 4 gives 1.33.
	 */
	private static float roundRatio(float v1, float v2)
	{
		BigDecimal b1 = new BigDecimal(v2 / v1);
		return b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * Sets the region locked by the next drawFrame to width by height at the origin.
	 */
	public void setPlayerSize(int width, int height, int frameW, int frameH)
	{
		playerRect = new Rect(0, 0, width, height);
	}

	private boolean isPaused()
	{
		return paused;
	}

	/**
	 * 释放SurfaceHolder
	 */
	public final void release()
	{
		if (surfaceHolder != null)
		{
			surfaceHolder.removeCallback(this);
			surfaceHolder = null;
		}
	}

	/**
	 * Forwarded only while the holder is attached, that is, before release.
	 */
	@Override
	public void setKeepScreenOn(boolean isScreenOn)
	{
		if (surfaceHolder != null)
		{
			super.setKeepScreenOn(isScreenOn);
		}
	}

	/**
	 * <PRE>
	 * <b>Description:得到需要的数据后，向surface写入需要的图像</b>
	 * </PRE>
	 * 
	 * @param b
	 *            图像bitmap
	 */
	public final void drawFrame(Bitmap b, int state, int hProfile, int bitRate)
	{
		if (b == null || surfaceHolder == null)
			return;

		// The locked region is the playerRect from the previous frame or from setPlayerSize.
		Canvas c = surfaceHolder.lockCanvas(playerRect);

		if (c == null)
			return;
		videoRect.left = 0;
		videoRect.top = 0;
		videoRect.right = b.getWidth();
		videoRect.bottom = b.getHeight();
		// Height that keeps the frame ratio at canvas width: a 1280x720 frame on a 1080-wide
		// canvas gives 607; on a 1920x1080 screen the result is 1080x607.
		int temp = c.getWidth() * videoRect.height() / videoRect.width();
		playerRect.left = 0;
		playerRect.top = 0;

		playerRect.right = c.getWidth() > maxSize ? maxSize : c.getWidth();
		playerRect.bottom = temp > minSize ? minSize : temp;

		paint.setAntiAlias(true);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		//背景置黑
		c.drawColor(Color.BLACK);
		
		c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
		//将图片放大
		c.drawBitmap(b, videoRect, playerRect, paint);

		if (c != null)
		{
			surfaceHolder.unlockCanvasAndPost(c);
		}
	}

	public void setIsFull(boolean isFull)
	{
		this.fullScreen = isFull;
	}

	public void setIsPause(boolean paused)
	{
		this.paused = paused;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		paused = true;
	}
}
