/*
 * Reports the outcome of the save that ConfirmClickListener sends. The loading indicator is shown
 * on start and hidden on every reply. Only an ErrorInfo result is passed on, as message 89 with
 * the code and text under the bundle keys DeviceQualityChoosePage.onMessage reads to toast it;
 * other results are dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class SaveCallback
	implements TaskCallback
{
	final ConfirmClickListener confirmListener;

	SaveCallback(ConfirmClickListener confirmListener)
	{
		this.confirmListener = confirmListener;
	}

	@Override
	public final void onStart2()
	{
		ToastUtil.showLoading(confirmListener.page.context, true);
	}

	@Override
	public final void onError(int i, String s)
	{
		ToastUtil.showLoading(confirmListener.page.context, false);
	}

	@Override
	public final void onResult(Object obj)
	{
		ToastUtil.showLoading(confirmListener.page.context, false);
		if (obj != null && (obj instanceof ErrorInfo))
		{
			ErrorInfo errorinfo = (ErrorInfo)obj;
			Message message = Message.obtain();
			message.what = 89;
			Bundle bundle = new Bundle();
			bundle.putInt("key", errorinfo.code);
			bundle.putString("message", errorinfo.message);
			message.setData(bundle);
			((BaseBusinessActivity)confirmListener.page.context).updateUIHandler.sendMessage(message);
		}
	}

	@Override
	public final void onProgress(Object obj, int i)
	{
		ToastUtil.showLoading(confirmListener.page.context, false);
	}
}
