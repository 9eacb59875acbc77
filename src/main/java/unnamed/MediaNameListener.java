/*
 * Task callback that sets the activity's centre title once a result arrives. Only onResult acts;
 * the start, progress and error callbacks are empty, so a failed task leaves the title unchanged.
 * A null or non-DeviceInfo result is ignored as well.
 */
package unnamed;

import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;

public final class MediaNameListener
  implements TaskCallback
{
  final OnlineMediaPlayActivity activity;

  public MediaNameListener(OnlineMediaPlayActivity paramOnlineMediaPlayActivity)
  {
    this.activity = paramOnlineMediaPlayActivity;
  }

  @Override
  public final void onStart2()
  {
  }

  @Override
  public final void onError(int paramInt, String paramString)
  {
  }

  // Shows the device name, falling back to the stored name and then the id
  @Override
  public final void onResult(Object paramObject)
  {
    if ((paramObject != null) && ((paramObject instanceof DeviceInfo)))
    {
      DeviceInfo localDeviceInfo = (DeviceInfo)paramObject;
      // A name counts as blank when isNotEmpty returns false; only then is the next source tried.
      if ((StringUtil.isNotEmpty(localDeviceInfo.mpName)) && (localDeviceInfo.mpName != null))
      {
        Logger.debug("test", "u.mpName为------>" + localDeviceInfo.mpName);
        this.activity.centerTitleText.setText(localDeviceInfo.mpName);
      }
      else if ((StringUtil.isNotEmpty(OnlineMediaPlayActivity.getMediaPlayerName(this.activity))) && (OnlineMediaPlayActivity.getMediaPlayerName(this.activity) != null))
      {
        Logger.debug("test", "mpName为--------->" + OnlineMediaPlayActivity.getMediaPlayerName(this.activity));
        this.activity.centerTitleText.setText(OnlineMediaPlayActivity.getMediaPlayerName(this.activity));
      }
      else
      {
        // The last fallback has no emptiness check, so whatever getLocalFileName returns is passed
        // straight to setText.
        Logger.debug("test", "mpid---------->" + OnlineMediaPlayActivity.getLocalFileName(this.activity));
        this.activity.centerTitleText.setText(OnlineMediaPlayActivity.getLocalFileName(this.activity));
      }
    }
  }

  @Override
  public final void onProgress(Object paramObject, int paramInt)
  {
  }
}
