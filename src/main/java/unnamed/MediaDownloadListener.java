/*
 * Posts what-code 34 to ShowMediaFromNotify's handler when a download succeeds. ShowMediaHandler
 * answers that code by closing the progress dialog and showing a download-finished toast. The
 * progress and failure callbacks are empty.
 */
package unnamed;

import android.os.Message;

import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

public final class MediaDownloadListener implements DownloadListener {
    final ShowMediaFromNotify activity;

    public MediaDownloadListener(ShowMediaFromNotify notify) {
        activity = notify;
    }

    @Override
    public final void onDownloadSuccess(DownloadTask downloadtask) {
        Message msg = Message.obtain();
        msg.what = 34;
        activity.handler.sendMessage(msg);
    }

    @Override
    public final void onProgress(DownloadTask downloadtask, int i) {
    }

    @Override
    public final void onDownloadFailed(DownloadTask downloadtask, int i) {
    }
}
