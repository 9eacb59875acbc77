/*
 * Download listener that reacts only to success, posting code 210 to the activity's
 * messageHandler; the progress and failure callbacks are empty, so a failed download sends no
 * message.
 */
package unnamed;

import android.os.Message;

import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;

public final class PlaybackTaskListener
  implements DownloadListener
{
  final OnlineMediaPlayActivity activity;

  public PlaybackTaskListener(OnlineMediaPlayActivity paramOnlineMediaPlayActivity)
  {
    this.activity = paramOnlineMediaPlayActivity;
  }

  @Override
  public final void onDownloadSuccess(DownloadTask paramDownloadTask)
  {
    // Message.obtain takes a message from the pool rather than allocating a new one.
    Message localMessage = Message.obtain();
    localMessage.what = 210;
    this.activity.messageHandler.sendMessage(localMessage);
  }

  @Override
  public final void onProgress(DownloadTask paramDownloadTask, int paramInt)
  {
  }

  @Override
  public final void onDownloadFailed(DownloadTask paramDownloadTask, int paramInt)
  {
  }
}
