/*
 * Reports the result of a delete request. onStart2 shows the playback activity's loading
 * indicator, and every other callback hides it. An OrderedText result is forwarded to the
 * activity's uiHandler as message 70, with its order under "key" and its text under "message".
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

final class DeleteResultCallback implements TaskCallback {
	final DeleteConfirmListener parent;

	DeleteResultCallback(
			DeleteConfirmListener deleteconfirmlistener) {
		super();
		this.parent = deleteconfirmlistener;
	}

	@Override
	public final void onError(int i, String s) {
		ToastUtil.showLoading(
				parent.activity, false);
	}

	@Override
	public final void onProgress(Object obj, int i) {
		ToastUtil.showLoading(
				parent.activity, false);
	}

	@Override
	public final void onResult(Object obj) {
		ToastUtil.showLoading(
				parent.activity, false);
		// Null results and results of any other type are dropped once the indicator is hidden.
		if (obj != null && (obj instanceof OrderedText)) {
			OrderedText ordinaltext = (OrderedText) obj;
			Message message = Message.obtain();
			message.what = 70;
			Bundle bundle = new Bundle();
			bundle.putInt("key", ordinaltext.order);
			bundle.putString("message", ordinaltext.text);
			message.setData(bundle);
			parent.activity.uiHandler
					.sendMessage(message);
		}
	}

	@Override
	public final void onStart2() {
		ToastUtil.showLoading(
				parent.activity, true);
	}
}
