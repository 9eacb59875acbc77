/*
 * Called on the activity's handler, it starts a focus whose callback posts this runnable again,
 * forming a loop with AutoFocusListener.
 */
package unnamed;

import android.hardware.Camera;

import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

/** Focuses the scanner's camera again while it scans. */
public final class AutoFocusRunnable implements Runnable {
	private final ZBarScannerActivity activity;

	public AutoFocusRunnable(ZBarScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Camera camera = ZBarScannerActivity.getCamera(activity);
		// The loop ends here: with no camera or scanning stopped, no focus starts, so no callback
		// posts this runnable again.
		if (camera != null && ZBarScannerActivity.isScanning(activity)) {
			camera.autoFocus(activity.autoFocusCallback);
		}
	}
}
