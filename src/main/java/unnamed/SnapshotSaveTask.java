/*
 * Background job started by saveFrame that writes a bitmap as JPEG. With no folderPath it saves
 * into a per-user, per-channel capture directory under a timestamp name; otherwise it saves to
 * folderPath as fileName plus ".jpg".
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SnapshotSaveTask implements Runnable {
	
	final VideoPlayerBase playerActivity;
	final String folderPath;
	final Bitmap frame;
	final String fileName;
	 
	SnapshotSaveTask(VideoPlayerBase playerActivity, String folderPath, Bitmap frame, String fileName) {
		this.playerActivity = playerActivity;
		this.folderPath = folderPath;
		this.frame = frame;
		this.fileName = fileName;
	}

	@Override
	public final void run() {
		 
		if (folderPath==null) { 
			// 截屏
		   String path = AppSettings.cutDir + File.separator + 
					ServerConfig.authUser + File.separator +
					playerActivity.channelInfo.device.puidChannelNo;
		    ToastUtil.createDir(path);
		    // The name follows yyMMdd_HHmmss in the default time zone, so two captures in the same
		    // second get the same name.
		    String  fileName = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date())+".jpg";
			ToastUtil.saveBitmap(this.frame, path, fileName);
		}else { 
			// 保存摄像机图像
		    ToastUtil.saveBitmap(frame, folderPath, fileName+".jpg");
		}
		 
	}
}
