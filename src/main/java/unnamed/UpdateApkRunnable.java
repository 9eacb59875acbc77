/*
 * Runnable that, on whatever thread runs it, calls UpdateApkService.downloadApk with the stored
 * service (passed twice) and the APK URL.
 */
package unnamed;

import com.obdenix.android.surfingeyes.page.UpdateApkService;

public final class UpdateApkRunnable implements Runnable {

	final UpdateApkService service;
	final String apkUrl;
	
	public UpdateApkRunnable(UpdateApkService service, String apkUrl) {
		
		this.service = service;
		this.apkUrl = apkUrl;
	}

	@Override
	public final void run() {
		
		UpdateApkService.downloadApk(this.service, this.service, this.apkUrl);
		
	}

}
