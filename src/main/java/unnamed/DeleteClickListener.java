/*
 * Handles the two buttons of a delete-confirmation dialog for one media item in
 * ShowMediaFromNotify. On confirm it deletes the item's file and, for a non-local item, a second
 * file whose path is the item path with its last extension removed. If the file is then gone, it
 * drops the item from the activity's list, refreshes the pager and posts what-code 26 so the
 * current page is chosen again. When the list becomes empty it also deletes the album path and, if
 * the parent folder is then empty, that folder and the cache directories.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

import java.io.File;

public final class DeleteClickListener implements ExitListener {
    final ShowMediaFromNotify activity;
    final MediaItem2 media;
    final ExitDialog dialog;

    public DeleteClickListener(ShowMediaFromNotify notify, MediaItem2 mediaitem2,
            ExitDialog exitdialog) {
        activity = notify;
        media = mediaitem2;
        dialog = exitdialog;
    }

    @Override
    public final void onConfirm(View view) {
        File f = new File(this.media.path);
        if (f.exists()) {
            if (this.media.isLocal) {
                f.delete();
            } else {
                f.delete();
                // The path must contain a dot, or substring(0, -1) throws. For example,
                // "dir/clip.mp4.jpg" gives "dir/clip.mp4".
                String farID = this.media.path.substring(0,
                        this.media.path.lastIndexOf("."));
                File farFile = new File(farID);
                if (farFile.exists()) {
                    farFile.delete();
                }
            }
            // Success is judged by checking the file again, not by the return values of delete().
            if (!f.exists()) {
                ToastUtil.show(this.activity, "删除成功！");
                this.activity.mediaList.remove(this.media);
                this.activity.pageAdapter.notifyDataSetChanged();
                // Deleting index 2 of three items leaves currentIndex at 1. Deleting index 0
                // leaves -1, which the what-26 branch in ShowMediaHandler handles through its
                // out-of-range path, bringing the index back to 0.
                this.activity.currentIndex--;

                Message msg = Message.obtain();
                msg.what = 26;
                this.activity.handler.sendMessage(msg);
                // This cleanup runs only when the removed item was the last one in the list.
                if (this.activity.mediaList.size() == 0) {
                    String faPath = new File(this.activity.currentAlbum.path).getParent();
                    File fa = new File(faPath);
                    ToastUtil
                            .deleteFile(this.activity.currentAlbum.path);
                    // Remove the emptied folder and the per-user cache directories
                    if (fa.listFiles().length == 0) {
                        ToastUtil.deleteFile(faPath);
                        ToastUtil.deleteDir(AppSettings.cutDir
                                + File.separator
                                + ServerConfig.authUser);
                        ToastUtil.deleteDir(AppSettings.downloadDir);
                        ToastUtil.deleteDir(AppSettings.alarmDir
                                + File.separator + ServerConfig.authUser);
                    }
                    this.activity.handler.sendEmptyMessage(29);
                }
            }
            dialog.cancel();
        }
    }

    @Override
    public final void onCancel(View v) {
        this.dialog.cancel();
    }
}
