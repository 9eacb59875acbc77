package com.obdenix.android.surfingeyes;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The host's view flippers as Android has them: a child index past either end wraps around, so a
 * flipper given its only child at index 0 shows it (the alarm query's calendar).
 */
@Implements(ViewAnimator.class)
public class WrappingViewAnimator extends ShadowViewAnimator {
	@RealObject
	private ViewAnimator realAnimator;

	@Implementation
	@Override
	protected void setDisplayedChild(int whichChild) {
		int count = realAnimator.getChildCount();
		super.setDisplayedChild(whichChild >= count ? 0 : whichChild < 0 ? count - 1 : whichChild);
	}
}
