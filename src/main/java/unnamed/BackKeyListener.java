/*
 * Dialog key listener for the update dialog: pressing Back exits the app only when the owning
 * MonitorPage's forceUpdate is set. Every key event is reported as handled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	final MonitorPage owner;

	BackKeyListener(MonitorPage owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (this.owner.forceUpdate) {
				SurfingApplication.exitApp();
			}
		}

		return true;
	}
}
