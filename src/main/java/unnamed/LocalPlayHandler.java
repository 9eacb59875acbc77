/*
 * Drives the local playback screen from Handler messages and ignores all of them once the activity
 * reports it is exiting. Message 200 shows the surface, applies the play layout, restores sensor
 * orientation and may start the guide animation. Message 208 resumes playing after a seek, 202
 * finishes the activity, and 206 updates the seek bar and draws the latest frame.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.LocalMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

public final class LocalPlayHandler extends Handler {
	final LocalMediaPlayActivity activity;

	@Override
	public final void handleMessage(Message msg) {

		if (LocalMediaPlayActivity.isExiting(activity))
			return;

		switch (msg.what) {
		case 200:
			LocalMediaPlayActivity.getSurface(activity).setVisibility(View.VISIBLE);
			LocalMediaPlayActivity.getPlayLayout(activity).setLayoutParams(
					LocalMediaPlayActivity.getPlayLayoutParams(activity));
			// 8 is the value of View.GONE.
			activity.setProgressLayout(8);
			if (LocalMediaPlayActivity.isGuideVisible(activity)) {
				LocalMediaPlayActivity.setGuideVisible(activity, false);
				// 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR, so the sensor picks the orientation
				// again once the guide has been hidden.
				activity.setRequestedOrientation(4);
			}
			if (AppSettings.getInstance(activity).isPlayGuide()) {
				LocalMediaPlayActivity.getGuideLayout(activity).setVisibility(View.VISIBLE);
				LocalMediaPlayActivity.getGuideAnimation(activity).start();
			}
			break;

		case 208:
			LocalMediaPlayActivity.setSeeking(activity, false);
			LocalMediaPlayActivity.clearPaused(activity, false);
			LocalMediaPlayActivity.getPlayStopButton(activity).setImageResource(R.drawable.local_pause_btn);
			// VideoPlay's return code is posted as the what of an empty message, so player codes
			// and message ids share one number space.
			int result = activity.VideoPlay();
			LocalMediaPlayActivity.getHandler(activity).sendEmptyMessage(result);
			break;

		case 202:
			activity.finish();
			break;

		case 206:
			// Both ratios are truncated to int, e.g. 12.9 becomes 12.
			LocalMediaPlayActivity.getProgressSeekBar(activity).setMax(
					(int) LocalMediaPlayActivity.getMaxRatio(activity));
			LocalMediaPlayActivity.getProgressSeekBar(activity).setProgress(
					(int) LocalMediaPlayActivity.getMinRatio(activity));
			// A frame is drawn only when a bitmap exists, rotated by the activity's
			// displayRotation.
			if (LocalMediaPlayActivity.getFrameBitmap(activity) != null)
				LocalMediaPlayActivity.getSurface(activity).setBitmap(
						LocalMediaPlayActivity.getFrameBitmap(activity), activity.displayRotation);
			break;

		default:
			break;
		}
		return;
	}

	public LocalPlayHandler(LocalMediaPlayActivity localmediaplayactivity) {
		super();
		this.activity = localmediaplayactivity;
	}
}
