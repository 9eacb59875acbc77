/*
 * Deletes the thumbnails chosen in ThumbnailPage once the user confirms. It walks the shared
 * static selection, deletes each file and shows a success or failure toast per file. Each deleted
 * item is removed from the page's media list, and when that list becomes empty the containing
 * folder is removed and the page goes back. Finally it clears the selection, posts message 62 to
 * refresh the UI and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.io.File;
import java.util.Iterator;

final class DeleteCacheListener implements ExitListener {
    DeleteCacheListener(ThumbnailPage thumbnailpage, ExitDialog exitdialog)
    {
        owner = thumbnailpage;
        dialog = exitdialog;
    }

    @Override
    public final void onConfirm(View view)
    {
        for (Iterator iterator = ThumbnailPage.selectedItems.iterator(); iterator.hasNext();)
        {
            MediaItem2 mediaitem2 = (MediaItem2)iterator.next();
            // The item is deselected before deletion is tried, so it ends up unmarked whether or
            // not the delete works.
            mediaitem2.selected = false;
            File file = new File(mediaitem2.path);
            String s = mediaitem2.path;
            ToastUtil.deleteFile(s);
            // Success means the file no longer exists afterwards, not the result of the delete
            // call. A path that was already missing also counts as deleted.
            if (!file.exists())
            {
              ToastUtil.show(owner.activity, R.string.del_succ);
              owner.mediaList.remove(mediaitem2);
              if (owner.mediaList.size() == 0)
              {
                  // The folder is the path up to the last '/'. For example, "/x/y/a.jpg" gives
                  // "/x/y".
                  ToastUtil.deleteDir(mediaitem2.path.substring(0, mediaitem2.path.lastIndexOf('/')));
                  ((BaseBusinessActivity)owner.activity).onBackPressed();
              }
            } else
            {
            	ToastUtil.show(owner.activity, R.string.del_fail);
            }
        }

        // Clearing only after the loop keeps the iterator valid while it runs.
        ThumbnailPage.selectedItems.clear();
        ((BaseBusinessActivity)owner.activity).updateUIHandler.sendEmptyMessage(62);
        dialog.cancel();
    }

    @Override
    public final void onCancel(View view)
    {
        dialog.cancel();
    }

    final ThumbnailPage owner;
    final ExitDialog dialog;
}
