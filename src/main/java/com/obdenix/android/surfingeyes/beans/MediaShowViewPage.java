package com.obdenix.android.surfingeyes.beans;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager the media pages swipe through pictures and videos with. */
public class MediaShowViewPage extends ViewPager {
	public MediaShowViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
