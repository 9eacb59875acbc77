/*
 * Shows a centered progress dialog with the common_progress layout and its looping loading
 * animation. newInstance builds the dialog and stores it in sInstance. onStart and onStop keep
 * that field pointing at a started dialog, and focus changes start the animation.
 */
package com.obdenix.android.surfingeyes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the most recently created dialog in a static field while it is in use, and every static helper works on that
 * one instance.
 */
public class CustomProgressDialog extends Dialog 
{
	private static CustomProgressDialog sInstance = null;
	private Context context = null;

	private CustomProgressDialog(Context context)
	{
		super(context);
		this.context = context;
	}
	
	private CustomProgressDialog(Context paramContext, int paramInt)
	{
		super(paramContext, R.style.CustomProgressDialog);
	}
	 
	public static CustomProgressDialog newInstance(Context context)
	{
		// Each call replaces sInstance, even while an older dialog is still showing.
		sInstance = new CustomProgressDialog(context, R.style.CustomProgressDialog);
		sInstance.setContentView(R.layout.common_progress);
		WindowManager.LayoutParams lp = sInstance.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		return sInstance;
	}
	
	private static CustomProgressDialog getDialog(String message)
	{
		return sInstance;
	}
	
	private static CustomProgressDialog setMessage(String message)
	{
		TextView textView = (TextView) sInstance.findViewById(R.id.id_tv_loadingmsg);
		if (textView != null)
			textView.setText(message);
		return sInstance;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Claims the slot only when it is empty, so restarting an older dialog can't displace one
		// made by newInstance.
		if (sInstance == null)
			sInstance = this;
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Clears only its own reference, so an older dialog stopping can't drop a newer one.
		if (sInstance == this)
			sInstance = null;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		// Runs on focus gain and on focus loss, and animates sInstance's image rather than this
		// dialog's. The image background must be an AnimationDrawable.
		if (sInstance == null) return;
		ImageView imageView = (ImageView) sInstance.findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}

}
