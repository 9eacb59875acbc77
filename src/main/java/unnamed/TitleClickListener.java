package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

/** The title's back button on the scanner: it closes without a result. */
public final class TitleClickListener implements View.OnClickListener {
	private final ZBarScannerActivity activity;

	public TitleClickListener(ZBarScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
