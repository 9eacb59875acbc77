/*
 * Handles the confirm dialog on the monitor playback screen. Cancel only closes the dialog.
 * Confirm sends a delete request for the current media's mpId through delMPUIAction, with a
 * DeleteResultCallback for the reply, and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

public final class DeleteConfirmListener implements ExitListener {

	public DeleteConfirmListener(
			MonitorMediaPlayActivity monitormediaplayactivity,
			ExitDialog exitdialog) {
		this.activity = monitormediaplayactivity;
		this.dialog = exitdialog;
	}

	@Override
	public final void onCancel(View view) {
		dialog.cancel();
	}

	@Override
	public final void onConfirm(View view) {
		UrlRecord urlrecord = new UrlRecord();
		urlrecord.url = MonitorMediaPlayActivity.getMediaInfo(activity).mpId;
		MonitorMediaPlayActivity.getBusinessActivity().delMPUIAction
				.sendSyncRequest(urlrecord, new DeleteResultCallback(this));
		// The dialog is closed as soon as sendSyncRequest returns; the outcome is reported only
		// through DeleteResultCallback.
		dialog.cancel();
	}

	final MonitorMediaPlayActivity activity;

	final ExitDialog dialog;
}
