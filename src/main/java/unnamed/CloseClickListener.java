/*
 * Finishes the scanner activity on a click of the view it is set on, setting no result first.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

/** Closes the scanner without a result. */
public final class CloseClickListener implements View.OnClickListener {
	private final ZBarScannerActivity activity;

	public CloseClickListener(ZBarScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
