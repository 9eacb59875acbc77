/*
 * Posts code 103 to the page's handler at load start and again on load, ignoring the bitmap, so
 * each thumbnail counts twice.
 */
package unnamed;

import android.graphics.Bitmap;

final class ThumbnailCallback
  implements BitmapLoadCallback
{
  ThumbnailCallback(AlarmListPage paramAlarmListPage)
  {
    this.page = paramAlarmListPage;
  }

  public final void onStart()
  {
    this.page.handler.sendEmptyMessage(103);
  }

  public final void onLoaded(Bitmap paramBitmap, String paramString)
  {
    this.page.handler.sendEmptyMessage(103);
  }

final AlarmListPage page;

 
}
