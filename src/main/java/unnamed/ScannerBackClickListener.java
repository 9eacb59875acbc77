package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

/** Back on the scanner: it closes without a result. */
public final class ScannerBackClickListener implements View.OnClickListener {
	private final ZBarScannerActivity activity;

	public ScannerBackClickListener(ZBarScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
