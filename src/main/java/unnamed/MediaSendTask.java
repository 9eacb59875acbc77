/*
 * Runnable that downloads each picture URL of a media item in list order and posts each result to
 * the list page's handler as a what-1 message. Each message carries a counter, the total, the list
 * position and the path in its bundle, with the downloaded bytes as obj. An exception thrown
 * inside the loop ends it, posts a what-2 message and prints the stack trace, so earlier messages
 * stay sent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

final class MediaSendTask
  implements Runnable
{
  final AlarmListPage page;
  final MediaItem mediaItem;
  final int position;

  MediaSendTask(AlarmListPage page, MediaItem mediaItem, int position)
  {
    this.page = page;
    this.mediaItem = mediaItem;
    this.position = position;
  }

  @Override
  public final void run()
  {
    int i = 0;
    try
    {
      while (i < this.mediaItem.picUrls.size())
      {
        MediaItem2 item = new MediaItem2();
        item.cached = false;
        item.online = true;
        item.deviceId = this.page.deviceId;
        item.index = (i + 1);
        item.url = ((String)this.mediaItem.picUrls.get(i));
        Message message = Message.obtain();
        message.what = 1;
        Bundle bundle = new Bundle();
        // The counter is one-based, so the third URL (i = 2) reports media_count 3 out of
        // media_size.
        bundle.putInt("media_count", i + 1);
        bundle.putInt("media_size", this.mediaItem.picUrls.size());
        bundle.putInt("position", this.position);
        bundle.putString("path", (String)this.mediaItem.picUrls.get(i));
        message.setData(bundle);
        // The bytes travel in the message itself, so a later download cannot replace them before
        // the handler reads them.
        message.obj = AlarmListPage.downloadBytes((String)this.mediaItem.picUrls.get(i));
        this.page.handler.sendMessage(message);
        i++;
      }
    }
    catch (Exception exception)
    {
      Message errorMessage = Message.obtain();
      errorMessage.what = 2;
      this.page.handler.sendMessage(errorMessage);
      exception.printStackTrace();
    }
  }
}
