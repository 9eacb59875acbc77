/*
 * Bitmap-load callback that sends empty message 103 to the list page's handler both on start and
 * on load; it ignores the bitmap and path.
 */
package unnamed;

import android.graphics.Bitmap;

final class ImageLoadCallback
  implements BitmapLoadCallback
{
  final AlarmListPage page;

  ImageLoadCallback(AlarmListPage page)
  {
    this.page = page;
  }

  @Override
  public final void onStart()
  {
    this.page.handler.sendEmptyMessage(103);
  }

  @Override
  public final void onLoaded(Bitmap bitmap, String path)
  {
    this.page.handler.sendEmptyMessage(103);
  }
}
