/*
 * Receives the result of the audio-change request sent by VoiceToggleListener and reports it to
 * the watch page. Every callback hides the loading indicator. An ErrorInfo result is stored in the
 * page's modeResult and posted as message 97, where onMessage shows the error or redraws the
 * toggle icon.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class VoiceToggleCallback implements
		TaskCallback {
	final VoiceToggleListener listener;

	VoiceToggleCallback(VoiceToggleListener voicetogglelistener) {
		listener = voicetogglelistener;
	}

	@Override
	public final void onStart2() {
		ToastUtil.showLoading(listener.page.activity, false);
	}

	@Override
	public final void onError(int i, String s) {
		ToastUtil.showLoading(listener.page.activity, false);
	}

	@Override
	public final void onResult(Object obj) {
		ToastUtil.showLoading(listener.page.activity, false);
		if (obj != null && (obj instanceof ErrorInfo)) {
			listener.page.modeResult = (ErrorInfo) obj;
			((BaseBusinessActivity) listener.page.activity).updateUIHandler
					.sendEmptyMessage(97);
		}
	}

	@Override
	public final void onProgress(Object obj, int i) {
		ToastUtil.showLoading(listener.page.activity, false);
	}
}
