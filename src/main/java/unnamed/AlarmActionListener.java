/*
 * Handles taps on an alarm row's video button and its two images for AlarmListPage, reading the
 * row's MediaItem from the tapped view's tag. A video tap starts OnlineMediaPlayActivity directly.
 * An image tap shows the page's progress dialog and calls loadMedia, whose results come back
 * through AlarmListHandler. Each path sets page.autoPlay first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;

final class AlarmActionListener
  implements AlarmClickListener
{
  AlarmActionListener(AlarmListPage paramAlarmListPage)
  {
    this.page = paramAlarmListPage;
  }

  public final void onVideoClick(View paramView)
  {
    MediaItem paramMediaItem = (MediaItem)paramView.getTag();
    // A null or empty vodUrls list stops here with a toast, so the get(0) below always has an
    // element.
    if ((paramMediaItem.vodUrls == null) || (paramMediaItem.vodUrls.size() <= 0))
    {
      ToastUtil.show(this.page.activity, "无告警视频");
      return;
    }

    this.page.autoPlay = false;
    String[] arrayOfString = new String[paramMediaItem.vodUrls.size()];
    for (int i = 0; ; i++)
    {
      if (i >= paramMediaItem.vodUrls.size())
      {
        this.page.mediaItem = new MediaItem2();
        this.page.mediaItem.path = ((String)paramMediaItem.vodUrls.get(0));
        this.page.mediaItem.deviceId = this.page.deviceId;
        String str = "";
        // Prefers the name PlayNameCallback stored on the page, and falls back to the
        // constructor's name when mpName is null or empty.
        if ((this.page.mpName != null) && (StringUtil.isNotEmpty(this.page.mpName))) {
          str = this.page.mpName;
        }
        else {
          str = this.page.fallbackName;
        }
        Intent localIntent = new Intent();
        localIntent.setClass(this.page.activity, OnlineMediaPlayActivity.class);
       
        localIntent.putExtra("mpName", str);
        // The player receives the device id under the filename key.
        localIntent.putExtra("local_media_play_filename", this.page.mediaItem.deviceId);
        localIntent.putExtra("local_media_play_path", this.page.mediaItem.path);
        ((BaseBusinessActivity)this.page.activity).startActivity(localIntent);
        return;
      }
      arrayOfString[i] = ((String)paramMediaItem.vodUrls.get(i));
    }
  }

  public final void onImageOneClick(View paramView)
  {
    MediaItem alarmItem = (MediaItem)paramView.getTag();
    // Nothing happens when the row has no thumbnail. Index 0 picks the first image for loadMedia,
    // while onImageTwoClick passes 1 when a cover is present.
    if (alarmItem.thumbnail != null)
      try {
        this.page.autoPlay = true;
        if (this.page.progressDialog == null) {
          this.page.progressDialog = CustomProgressDialog.newInstance(this.page.context);
        }
  
        this.page.progressDialog.show();
        this.page.loadMedia(alarmItem, 0);
      } catch (Exception localException) {
        localException.printStackTrace();
      }
  }

  public final void onImageTwoClick(View paramView)
  {
    MediaItem alarmItem = (MediaItem)paramView.getTag();
    if (alarmItem.cover != null)
      try {
        this.page.autoPlay = true;
        if (this.page.progressDialog == null) {
          this.page.progressDialog = CustomProgressDialog.newInstance(this.page.context);
        }
        this.page.progressDialog.show();

        this.page.loadMedia(alarmItem, 1);
      } catch (Exception localException) {
        localException.printStackTrace();
      }
  }

final AlarmListPage page;

}
