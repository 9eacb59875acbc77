/*
 * Receives the outcome of the version query started from the settings list. onStart2 passes true
 * to showLoading and every other callback passes false. onResult also stores an UpgradeResult on
 * the page and posts message 17, whose "message" int SettingsPage2.onMessage reads to choose
 * between a toast and the update dialog.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class VersionCheckCallback implements TaskCallback {
    final SettingsItemClickListener itemListener;

    VersionCheckCallback(SettingsItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

    @Override
    public final void onError(int code, String message) {
        ToastUtil.showLoading(itemListener.settingsPage.activity, false);
    }

    @Override
    public final void onProgress(Object progress, int flag) {
        ToastUtil.showLoading(itemListener.settingsPage.activity, false);
    }

    @Override
    public final void onResult(Object result) {
        ToastUtil.showLoading(itemListener.settingsPage.activity, false);
        if (result != null && result instanceof UpgradeResult) {
            // versionInfo is set before the message is sent because showUpdateDialog reads it from
            // the page rather than from the bundle.
            itemListener.settingsPage.versionInfo = (UpgradeResult) result;
            Message updateSuccessMessage = Message.obtain();
            // 检查新版本完成
            updateSuccessMessage.what = 17;
            Bundle b = new Bundle();
            b.putInt("message", itemListener.settingsPage.versionInfo.newVersionFlag);
            b.putString("url", itemListener.settingsPage.versionInfo.url);
            updateSuccessMessage.setData(b);
            ((BaseBusinessActivity) itemListener.settingsPage.activity).updateUIHandler
                    .sendMessage(updateSuccessMessage);
        }
    }

    @Override
    public final void onStart2() {
        ToastUtil.showLoading(this.itemListener.settingsPage.activity, true);
    }
}
