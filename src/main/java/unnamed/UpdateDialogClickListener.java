/*
 * Handles the update dialog's buttons for MainPage using the page's shared fields. Confirm with no
 * URL only closes the dialog. Otherwise it makes sure the update directory exists, deletes any old
 * file, and starts UpdateApkService with the URL. A forced update disables the grid and shows a
 * wait message. Cancel closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.page.UpdateApkService;

import java.io.File;

final class UpdateDialogClickListener implements AutoUpdateListener{
	
	final MainPage page;
	
	UpdateDialogClickListener(MainPage page){
		this.page = page;
	}
	
	@Override
	public final void onConfirm(View view) {
		if(MainPage.updateInfo.url == null) {
			this.page.updateDialog.cancel();
		} else {
			File file = new File(this.page.updateDir);
			if(!file.exists()) {
				file.mkdir();
			}
			File file1= new File(this.page.updateDir + this.page.apkFileName);
			if(file1.exists()) {
				file1.delete();
			}
			if(!this.page.forceUpdate) {
				this.page.updateDialog.cancel();
			} else {
				this.page.gridView.setEnabled(false);
				ToastUtil.show(this.page.activity, "正在下载新版本，请耐心等待...");
			}
			UpdateApkService.setURL(MainPage.updateInfo);
			Intent intent = new Intent(this.page.activity, UpdateApkService.class);
			intent.putExtra("UPDATE_URL", MainPage.updateInfo.url);
			((BaseBusinessActivity) this.page.activity).startService(intent);
			this.page.updateDialog.cancel();
		}
	}
	@Override
	public final void onCancel(View view) {
		this.page.updateDialog.cancel();
	}
}
