/*
 * Receives taps on an alarm row's video view and on its two still images.
 */
package unnamed;

import android.view.View;

public interface AlarmClickListener {

	/**
	 * 视频的点击事件
	 */
	abstract void onVideoClick(View view);
	
	/**
	 * 第一幅图片的点击事件
	 */
	abstract void onImageOneClick(View view);
	
	/**
	 * 第二幅图片的点击事件
	 */
	abstract void onImageTwoClick(View view);
}
