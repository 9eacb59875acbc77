/*
 * Posts a 60-second countdown to the page's activity handler: each second a code 10 message
 * carrying the seconds left, then one code 11 message when the count ends.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * 重新获取鉴权码按钮的倒计时任务
 */
final class CountdownTask2 implements Runnable {
	CountdownTask2(GetAuthCodePage page) {
		this.page = page;
	}
	
	public final void run() {
		int i = 60;
		while (i >= 0) {
			try {
				Message msg = Message.obtain();
				msg.what = 10;
				Bundle params = new Bundle();
				params.putInt("message", i);
				msg.setData(params);
				((BaseBusinessActivity) this.page.activity).updateUIHandler.sendMessage(msg);
				// Values 60 down to 1 are sent; after sending 1 the decrement reaches 0 and the
				// loop exits without sleeping, so code 11 follows at once.
				if ((--i) == 0) {
					break;
				}
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Message msg = Message.obtain();
		msg.what = 11;
		((BaseBusinessActivity) this.page.activity).updateUIHandler.sendMessage(msg);
	}
	
	final GetAuthCodePage page;
}
