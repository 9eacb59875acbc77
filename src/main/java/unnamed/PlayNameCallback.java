/*
 * Stores the device name from a DeviceInfo result on the page as mpName, which AlarmActionListener
 * prefers over the fallback name; other results and the other callbacks do nothing.
 */
package unnamed;

final class PlayNameCallback
  implements TaskCallback
{
  final AlarmListPage page;
  PlayNameCallback(AlarmListPage paramAlarmListPage)
  {
	  this.page = paramAlarmListPage;
  }

  public final void onStart2()
  {
  }

  public final void onError(int paramInt, String paramString)
  {
  }

  public final void onResult(Object paramObject)
  {
    if ((paramObject != null) && ((paramObject instanceof DeviceInfo))) {
      DeviceInfo deviceInfo = (DeviceInfo)paramObject;
      page.mpName = deviceInfo.mpName;
    }
  }

  public final void onProgress(Object paramObject, int paramInt)
  {
  }
}
