package com.obdenix.android.surfingeyes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ActivityDelegate;

/**
 * Shows the page left in the application's slot (surfingApp.helper) by the activity that starts
 * this one: the splash, login, registration and password pages. The page is bound to this
 * activity, shown and entered; it gets the activity results and Back, and ends this activity
 * with its result itself.
 */
public class SecondLeverPageActivity extends BaseBusinessActivity {
	private ActivityDelegate delegate;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		delegate = surfingApp.helper;
		delegate.setActivity(this);
		delegate.onActivityCreated(this);
		show(delegate);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		delegate.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void sendCMD(int command, Bundle bundle) {
	}

	@Override
	public Handler getUIHandler() {
		return updateUIHandler;
	}
}
