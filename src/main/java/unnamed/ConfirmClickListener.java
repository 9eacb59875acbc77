/*
 * Handles the two buttons of the dialog that DeviceQualityChoosePage shows when the audio switch
 * has changed. Confirm sends the audio state and the chosen video parameter for the page's device,
 * with SaveCallback reporting back. Cancel only closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class ConfirmClickListener
	implements ExitListener
{
	final DeviceQualityChoosePage page;
	final ExitDialog dialog;

	ConfirmClickListener(DeviceQualityChoosePage page, ExitDialog dialog)
	{
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm(View view)
	{
		LogRecord logrecord = new LogRecord();
		logrecord.time = page.audioState;
		logrecord.content = page.device.mpId;
		// Uses the MpInfo the user picked, kept as valueView's tag, and otherwise falls back to
		// the page's default selectedParam.
		MpInfo mpinfo = (MpInfo)page.valueView.getTag();
		if (mpinfo == null)
		{
			logrecord.source = page.selectedParam.mpName;
		} else
		{
			logrecord.source = mpinfo.mpName;
		}
		((BaseBusinessActivity)page.context).setImageEncodeParamUIAction.sendLogRecordRequest(logrecord, new SaveCallback(this));
		dialog.cancel();
	}

	@Override
	public final void onCancel(View view)
	{
		dialog.cancel();
	}
}
