/*
 * Pauses local playback when a seek-bar drag starts and seeks when it ends. Starting a drag pauses
 * only when playback is not already paused, then records the paused state and shows the play icon.
 * Releasing stores the bar position as the play state, passes it to VideoSeek and sets the seeking
 * flag, which LocalPlayHandler's message 208 clears.
 */
package unnamed;

import android.widget.SeekBar;

import com.obdenix.android.surfingeyes.LocalMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

public final class LocalPlaySeekListener implements
		android.widget.SeekBar.OnSeekBarChangeListener {
	final LocalMediaPlayActivity activity;

	public LocalPlaySeekListener(LocalMediaPlayActivity localmediaplayactivity1) {
		this.activity = localmediaplayactivity1;
	}

	@Override
	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekbar) {
		if (!LocalMediaPlayActivity.isPaused(activity)) {
			int result = activity.VideoPause();
			LocalMediaPlayActivity.getHandler(activity).sendEmptyMessage(result);
			LocalMediaPlayActivity.setPaused(activity, true);
			LocalMediaPlayActivity.getPlayStopButton(activity).setImageResource(R.drawable.local_play_btn);
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekbar) {
		LocalMediaPlayActivity.setPlayState(activity, seekbar.getProgress());
		int result = activity.VideoSeek(LocalMediaPlayActivity.getPlayState(activity));
		LocalMediaPlayActivity.getHandler(activity).sendEmptyMessage(result);
		LocalMediaPlayActivity.setSeeking(activity, true);
	}
}
