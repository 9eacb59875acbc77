/*
 * Handles the outcome of the APK download started from the update dialog. On success it turns the
 * result into message 35 on the activity's UI handler, the case in SettingsPage2.onMessage that
 * closes the update dialog and installs the file.
 */
package unnamed;

import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class DownloadCallback2 implements DownloadListener {
    final UpdateDialogListener dialogListener;

    DownloadCallback2(UpdateDialogListener dialogListener2) {
        this.dialogListener = dialogListener2;
    }

    @Override
    public final void onDownloadSuccess(DownloadTask task) {
        ToastUtil.showLoading(dialogListener.settingsPage.activity, false);
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message updateSuccessMessage = Message.obtain();
        // 下载完成
        updateSuccessMessage.what = 35;
        ((BaseBusinessActivity) dialogListener.settingsPage.activity).updateUIHandler
            .sendMessage(updateSuccessMessage);
    }

    @Override
    public final void onProgress(DownloadTask task, int progress) {
    }

    @Override
    public final void onDownloadFailed(DownloadTask task, int error) {
        ToastUtil.showLoading(dialogListener.settingsPage.activity, true);
    }
}
