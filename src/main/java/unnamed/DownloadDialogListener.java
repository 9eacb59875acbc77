/*
 * Handles the buttons of MonitorPage's update dialog, using the static MonitorPage.updateInfo.
 * Confirm with a URL prepares the download folder, removes any old file, hands the update info and
 * URL to UpdateApkService and starts it. Without a URL, or on cancel, it only closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.page.UpdateApkService;

import java.io.File;

final class DownloadDialogListener implements AutoUpdateListener {

    final MonitorPage owner;


    DownloadDialogListener(MonitorPage page) {
        this.owner = page;
    }


    @Override
    public final void onConfirm(View v) {
        if (MonitorPage.updateInfo.url == null) {
            owner.updateDialog.cancel();
        } else {
            // mkdir creates only the last folder of defaultKey. The file path is defaultKey and
            // pageLabel joined with no separator added; for example, "/a/b/" + "x.apk" gives
            // "/a/b/x.apk".
            File file = new File(owner.defaultKey);
            if (!file.exists()) {
                file.mkdir();
            }

            File file1 = new File((new StringBuilder()).append(owner.defaultKey).append(owner.pageLabel).toString());
            if (file1.exists()) {
                file1.delete();
            }
            // A forced update disables the side menu and shows a downloading toast. The dialog is
            // cancelled at the end in both branches.
            if (owner.forceUpdate) {
                owner.slideMenu.setEnabled(false);
                ToastUtil.show(owner.activity, ( (BaseBusinessActivity) owner.activity)
                        .changeTheme.getString( ( (BaseBusinessActivity) owner.activity)
                                .changeTheme.getResourceId("downloading", "string")));
            } else {
                owner.updateDialog.cancel();
            }
            UpdateApkService.setURL(MonitorPage.updateInfo);
            Intent intent = new Intent(owner.activity,
                    UpdateApkService.class);
            intent.putExtra("UPDATE_URL",
                    MonitorPage.updateInfo.url);
            ( (BaseBusinessActivity) owner.activity).startService(intent);
            owner.updateDialog.cancel();
        }
    }

    @Override
    public final void onCancel(View v) {
        owner.updateDialog.cancel();
    }
}
