/*
 * Receives the results of PreAcceptancePage's poster download. On success it posts message 34 to
 * the activity's UI handler, so the page reloads the cached images on the handler's thread.
 * Progress and failure reports are ignored, which means a failed download sends no message.
 */
package unnamed;

import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class ImageDownloadCallback
  implements DownloadListener
{
  final PreAcceptancePage page;
  
  ImageDownloadCallback(PreAcceptancePage paramPreAcceptancePage)
  {
    this.page = paramPreAcceptancePage;
  }
  
  @Override
  public final void onDownloadSuccess(DownloadTask paramDownloadTask)
  {
    Message localMessage = Message.obtain();
    localMessage.what = 34;
    ((BaseBusinessActivity)this.page.activity).updateUIHandler.sendMessage(localMessage);
  }
  
  @Override
  public final void onProgress(DownloadTask paramDownloadTask, int paramInt) {}
  
  @Override
  public final void onDownloadFailed(DownloadTask paramDownloadTask, int paramInt) {}
}
