/*
 * Download listener for MediaShowPage that acts only on success. It posts message 34 to the
 * activity's UI handler, so the page dismisses its progress dialog and shows a done toast;
 * progress and failure calls do nothing.
 */
package unnamed;

import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class DownloadCallback implements DownloadListener {
    final MediaShowPage page;

    @Override
    public void onProgress(DownloadTask downloadtask, int i) {
    }

    @Override
    public void onDownloadSuccess(DownloadTask downloadtask) {
        Message m= Message.obtain();
        m.what= 34;
		((BaseBusinessActivity)page.activity).updateUIHandler.sendMessage(m);
    }

    @Override
    public void onDownloadFailed(DownloadTask downloadtask, int i) {
    }

	DownloadCallback(MediaShowPage mediaShowPage) {
		this.page= mediaShowPage;
	}
}
