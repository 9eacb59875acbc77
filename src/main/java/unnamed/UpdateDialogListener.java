/*
 * Handles the update dialog's buttons. Cancel closes the dialog. Confirm derives the file name
 * from versionInfo.url, makes sure the download directory exists and, when the network is up,
 * starts fileDownloader with a DownloadCallback2 that reports the result.
 */
package unnamed;

import android.view.View;

import java.io.File;

final class UpdateDialogListener implements AutoUpdateListener {
  final SettingsPage2 settingsPage;

  UpdateDialogListener(SettingsPage2 settingsPage2) {
    this.settingsPage = settingsPage2;
  }

  @Override
  public final void onConfirm(View v) {
    if (this.settingsPage.versionInfo.url == null) {
      settingsPage.updateDialog.cancel();
      return;
    }
    
    // substring from the last '/' keeps the slash, so a URL ending in "/pkg/app.apk" gives
    // "/app.apk"; a URL with no '/' makes substring(-1) throw.
    settingsPage.downloadFileName =
        this.settingsPage.versionInfo.url.substring(this.settingsPage.versionInfo.url
            .lastIndexOf("/"));
    File file = new File(settingsPage.downloadDir);
    if (!file.exists()) {
      file.mkdir();
    }
    
    if (NetworkUtil.isNetworkAvailable(this.settingsPage.activity)) {
      this.settingsPage.fileDownloader.downloadFile(
          settingsPage.versionInfo.url, settingsPage.downloadDir
              + settingsPage.downloadFileName, new DownloadCallback2(this));
    } else {
      ToastUtil.show(settingsPage.activity, "网络异常，请重试");
    }
  }

  @Override
  public final void onCancel(View v) {
    settingsPage.updateDialog.cancel();
  }
}
