/*
 * Handles the confirm and cancel buttons of the watch page's audio dialog. On confirm, a user of
 * type "0" flips the shared audio state first, then builds a LogRecord describing the new state
 * and sends it through setImageEncodeParamUIAction with a VoiceToggleCallback. Other users get a
 * no-permission toast.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;
import java.util.Iterator;

final class VoiceToggleListener implements ExitListener {
	final DeviceDetailWatchPage page;
	final ExitDialog dialog;

	VoiceToggleListener(DeviceDetailWatchPage page, ExitDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm(View view) {
		dialog.cancel();
		// Set before the permission check, so it is raised even when no request is sent.
		AppState.audioSettingChanged = true;
		if (AppSettings.getInstance(this.page.activity).getUserType().equals("0")) {
			String audioState = "1";

			if (DeviceDetailWatchPage.audioOpen.equals("1")) {
				Logger.debug("TEST", "开或关？");
				AppSettings.getInstance(this.page.activity).setAudioIsOpen(false);
				DeviceDetailWatchPage.audioOpen = "0";
				audioState = "0";
			} else if (DeviceDetailWatchPage.audioOpen.equals("0")) {
				Logger.debug("TEST", "是否开");
				AppSettings.getInstance(this.page.activity).setAudioIsOpen(true);
				DeviceDetailWatchPage.audioOpen = "1";
				audioState = "1";
			}

			// time carries the new state, "0" or "1", and content the device id.
			LogRecord logRecord = new LogRecord();
			logRecord.time = audioState;
			logRecord.content = this.page.deviceInfo.mpId;

			// source takes the mpName of the child whose mpId is "1", or of the last such child if
			// there are several; with none, or an empty name, it defaults to "1". This relies on
			// encodeParams being loaded, which onClick checks before showing the dialog.
			ArrayList childList = this.page.encodeParams.children;
			if (childList != null) {
				Iterator childIterator = childList.iterator();

				while (childIterator.hasNext()) {
					MpInfo mp = (MpInfo) childIterator.next();
					if (mp.mpId.equals("1"))
						logRecord.source = mp.mpName;
				}
			}
			if (StringUtil.isEmpty(logRecord.source))
				logRecord.source = "1";

			((BaseBusinessActivity) this.page.activity).setImageEncodeParamUIAction
					.sendLogRecordRequest(logRecord, new VoiceToggleCallback(this));
		} else {
			ToastUtil.show(this.page.activity, R.string.no_per);
		}
	}

	@Override
	public final void onCancel(View view) {
		dialog.cancel();
	}
}
