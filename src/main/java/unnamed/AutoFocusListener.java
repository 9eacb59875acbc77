/*
 * Pairs with AutoFocusRunnable: whether or not focusing succeeded, it posts the activity's focus
 * runnable 1000 ms later, which focuses again and so comes back here.
 */
package unnamed;

import android.hardware.Camera;

import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

/** After each focus, the scanner focuses again a second later. */
public final class AutoFocusListener implements Camera.AutoFocusCallback {
	private final ZBarScannerActivity activity;

	public AutoFocusListener(ZBarScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// success is ignored, so a failed focus is retried on the same one-second delay.
		ZBarScannerActivity.getHandler(activity).postDelayed(
				ZBarScannerActivity.getAutoFocusRunnable(activity), 1000);
	}
}
