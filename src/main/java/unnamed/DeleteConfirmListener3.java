/*
 * Deletes the directory at a MediaItem2's path when the user confirms an ExitDialog, and only
 * closes the dialog on cancel. On confirm it shows the adapter's shared progressDialog and deletes
 * the directory through ToastUtil.deleteDir. If that succeeds, it drops the item from the
 * adapter's list, removes the parent folder when it is left empty, and posts message 29 to the
 * MainFrontActivity's updateUIHandler. At the end the progress dialog is dismissed and set back to
 * null, so the next confirm creates a fresh one.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.MainFrontActivity;
import com.obdenix.android.surfingeyes.R;

import java.io.File;

/**
 * Confirm handler for deleting one media source directory through a ExitDialog.
 */
final class DeleteConfirmListener3
  implements ExitListener
{
  final MediaListAdapter adapter;
  final MediaItem2 item;
  final ExitDialog dialog;

  DeleteConfirmListener3(MediaListAdapter paramMediaListAdapter, MediaItem2 paramMediaItem, ExitDialog paramTipDialog)
  {
    this.adapter = paramMediaListAdapter;
    this.item = paramMediaItem;
    this.dialog = paramTipDialog;
  }

  @Override
  public final void onCancel(View paramView)
  {
    this.dialog.cancel();
  }

  @Override
  public final void onConfirm(View paramView)
  {
    if (this.adapter.progressDialog == null)
      this.adapter.progressDialog = CustomProgressDialog.newInstance(this.adapter.context);
    this.adapter.progressDialog.show();
    File localFile = new File(this.item.path);
    if ((localFile.exists()) && (localFile.isDirectory()))
    {
      ToastUtil.deleteDir(this.item.path);
      // Success is judged by the directory no longer existing after deleteDir, not by any return
      // value.
      if (!localFile.exists())
      {
        ToastUtil.show(this.adapter.context, R.string.del_succ);
        this.adapter.items.remove(this.item);
        String str = localFile.getParent();
        // the parent folder is left empty: remove it too
        if (new File(str).listFiles().length == 0)
        {
          ToastUtil.deleteDir(str);
          ToastUtil.refreshDir(AppSettings.cutDir + File.separator + ServerConfig.authUser);
          ToastUtil.refreshDir(AppSettings.downloadDir);
          ToastUtil.refreshDir(AppSettings.alarmDir + File.separator + ServerConfig.authUser);
        }
        ((MainFrontActivity)this.adapter.context).updateUIHandler.sendEmptyMessage(29);
      }
      else
      {
        ToastUtil.show(this.adapter.context, R.string.del_fail);
      }
      this.dialog.cancel();
    }
    if (this.adapter.progressDialog != null)
    {
      this.adapter.progressDialog.dismiss();
      this.adapter.progressDialog = null;
    }
  }
}
