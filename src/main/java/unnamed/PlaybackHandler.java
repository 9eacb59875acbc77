/*
 * Handler that turns numeric message codes into changes on OnlineMediaPlayActivity's views and
 * state. Every message is dropped while isInitialized returns true; otherwise what selects a case,
 * and unknown codes do nothing. The cases share the activity's progress dialog, playing and
 * finished flags, seek bar, surface and the play button's tag, which SeekBarController also sets.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

public final class PlaybackHandler extends Handler
{
  final OnlineMediaPlayActivity activity;

  public PlaybackHandler(OnlineMediaPlayActivity paramOnlineMediaPlayActivity)
  {
    this.activity = paramOnlineMediaPlayActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    if (!OnlineMediaPlayActivity.isInitialized(this.activity))
    {
      switch (paramMessage.what)
      {
      // playback started
      case 200:
        Logger.debug("pxl", "----------mHandler isFirst :" + OnlineMediaPlayActivity.isFirstRun(this.activity));
        // Visibility 0 is View.VISIBLE, so the surface is shown before touch is enabled on it.
        OnlineMediaPlayActivity.getSurface(this.activity).setVisibility(0);
        OnlineMediaPlayActivity.getContainerLayout(this.activity).setLayoutParams(OnlineMediaPlayActivity.getScreenLayoutParams(this.activity));
        this.activity.setProgressLayout(8);
        OnlineMediaPlayActivity.getSurface(this.activity).setTouchEnabled(true);
        if (OnlineMediaPlayActivity.getProgressDialog(this.activity) != null)
        {
          OnlineMediaPlayActivity.getProgressDialog(this.activity).dismiss();
          OnlineMediaPlayActivity.clearProgressDialog(this.activity, null);
        }
        OnlineMediaPlayActivity.setPlaying(this.activity, true);
        // Orientation 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR, letting the screen rotate while
        // playing; case 211 sets 1, portrait, again.
        this.activity.setRequestedOrientation(4);
        if (OnlineMediaPlayActivity.isFirstRun(this.activity))
          OnlineMediaPlayActivity.clearFirstRun(this.activity, false);
        // The guide layout and its animation start only when AppSettings reports the play guide as
        // enabled.
        if (AppSettings.getInstance(this.activity).isPlayGuide())
        {
          OnlineMediaPlayActivity.getGuideLayout(this.activity).setVisibility(0);
          OnlineMediaPlayActivity.getGuideAnimation(this.activity).start();
        }
        break;
      // one second elapsed: update the mm:ss display
      case 201:
        // The counter grows by one per message and is shown as mm:ss: 125 gives 2 minutes and 5
        // seconds, shown as "02:05". Minutes are padded only below 10, so 6000 shows as "100:00".
        OnlineMediaPlayActivity.setProgressValue(this.activity, OnlineMediaPlayActivity.getProgressValue(this.activity) + 1);
        int i = OnlineMediaPlayActivity.getProgressValue(this.activity) % 60;
        int j = OnlineMediaPlayActivity.getProgressValue(this.activity) / 60;
        String str2 = String.valueOf(j);
        if (j < 10)
          str2 = "0" + j;
        String str3 = i < 10 ? str2 + ":0" + i : str2 + ":" + i;
        OnlineMediaPlayActivity.getInfoText(this.activity).setText(str3);
        break;
      case 203:
        if (OnlineMediaPlayActivity.getFrameBitmap(this.activity) != null)
        {
          OnlineMediaPlayActivity.getSurface(this.activity).setBitmap(OnlineMediaPlayActivity.getFrameBitmap(this.activity), this.activity.pendingStatus);
        }
        break;
      case 206:
        // The buffer end and start are cast to int, dropping any fraction (12.9 becomes 12); the
        // frame bitmap is then drawn if one exists.
        OnlineMediaPlayActivity.getPlaySeekBar(this.activity).setMax((int)OnlineMediaPlayActivity.getBufferEnd(this.activity));
        OnlineMediaPlayActivity.getPlaySeekBar(this.activity).setProgress((int)OnlineMediaPlayActivity.getBufferStart(this.activity));
        if (OnlineMediaPlayActivity.getFrameBitmap(this.activity) != null)
        {
          OnlineMediaPlayActivity.getSurface(this.activity).setBitmap(OnlineMediaPlayActivity.getFrameBitmap(this.activity), this.activity.pendingStatus);
        }
        break;
      // download finished
      case 210:
        // Code 210 is what PlaybackTaskListener sends on download success; an open progress dialog
        // is dismissed and its field cleared before the toast.
        if (OnlineMediaPlayActivity.getProgressDialog(this.activity) != null)
        {
          OnlineMediaPlayActivity.getProgressDialog(this.activity).dismiss();
          OnlineMediaPlayActivity.clearProgressDialog(this.activity, null);
        }
        ToastUtil.show(this.activity, R.string.downloadDone);
        break;
      // playback finished
      case 211:
        // The tag records what the button shows; a "stop" button is switched back to the play
        // image and "play" tag.
        if (OnlineMediaPlayActivity.getPlayStopButton(this.activity).getTag().equals("stop"))
        {
          OnlineMediaPlayActivity.getPlayStopButton(this.activity).setImageResource(R.drawable.local_play_btn);
          OnlineMediaPlayActivity.getPlayStopButton(this.activity).setTag("play");
        }
        OnlineMediaPlayActivity.getPlaySeekBar(this.activity).setEnabled(false);
        OnlineMediaPlayActivity.clearBufferStart(this.activity, 0.0F);
        OnlineMediaPlayActivity.setPlaying(this.activity, false);
        OnlineMediaPlayActivity.setFinished(this.activity, true);
        Logger.debug("rkv", "----- isFinished");
        this.activity.setRequestedOrientation(1);
        OnlineMediaPlayActivity.getSurface(this.activity).setTouchEnabled(false);
        // In the error state the activity is finished, yet the 206 message below is still sent.
        if (OnlineMediaPlayActivity.isErrorState(this.activity))
        {
          if (OnlineMediaPlayActivity.getProgressDialog(this.activity) != null)
          {
            OnlineMediaPlayActivity.getProgressDialog(this.activity).dismiss();
            OnlineMediaPlayActivity.clearProgressDialog(this.activity, null);
          }
          this.activity.finish();
        }
        // Posting 206 makes the seek bar refresh from the buffer values on a later pass, which in
        // this handler also redraws the frame.
        Message localMessage = new Message();
        localMessage.what = 206;
        this.activity.messageHandler.sendMessage(localMessage);
        break;
      default:
        break;
      }
    }
  }
}
