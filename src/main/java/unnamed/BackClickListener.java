package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

/** Back on the scanner: it closes without a result. */
public final class BackClickListener implements View.OnClickListener {
	private final ZBarScannerActivity activity;

	public BackClickListener(ZBarScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
