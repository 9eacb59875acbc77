/*
 * Seek bar listener that pauses playback when a drag begins and seeks to the release position when
 * it ends, sending the int result of each call to the activity's handler as an empty message.
 */
package unnamed;

import android.widget.SeekBar;

import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

public final class SeekBarController
  implements SeekBar.OnSeekBarChangeListener
{
  final OnlineMediaPlayActivity activity;

  public SeekBarController(OnlineMediaPlayActivity paramOnlineMediaPlayActivity)
  {
    this.activity = paramOnlineMediaPlayActivity;
  }

  @Override
  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
  }

  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
    // Skipped when already paused, so VideoPause is not called twice; the button then shows the
    // play image and the "play" tag.
    if (!OnlineMediaPlayActivity.isPaused(this.activity))
    {
      int i = this.activity.VideoPause();
      OnlineMediaPlayActivity.getHandler(this.activity).sendEmptyMessage(i);
      OnlineMediaPlayActivity.setPaused(this.activity, true);
      OnlineMediaPlayActivity.getPlayStopButton(this.activity).setImageResource(R.drawable.local_play_btn);
      OnlineMediaPlayActivity.getPlayStopButton(this.activity).setTag("play");
    }
  }

  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    // The paused flag stays set here; the progress is stored as the play index, then read back for
    // VideoSeek.
    OnlineMediaPlayActivity.setPlayIndex(this.activity, paramSeekBar.getProgress());
    int i = this.activity.VideoSeek(OnlineMediaPlayActivity.getPlayIndex(this.activity));
    OnlineMediaPlayActivity.getHandler(this.activity).sendEmptyMessage(i);
    OnlineMediaPlayActivity.setVideoReady(this.activity, true);
    Logger.debug("testssss", "结束？");
  }
}
