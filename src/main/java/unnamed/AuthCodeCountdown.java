/*
 * Counts down the auth-code wait on a background thread, posting one message per second to the
 * page's activity handler instead of touching views directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class AuthCodeCountdown implements Runnable {
	
	final RegisterInputCodePage page;

	AuthCodeCountdown(RegisterInputCodePage register) {
		page = register;
	}

	@Override
	public void run() {
		// Posts counts 60 down to 1 under id 10, breaks once count reaches 0, then posts id 11.
		int count = 60;
		
		while (count >= 0) {
			try {
				Message message = Message.obtain();
				message.what = 10;
				Bundle bundle = new Bundle();
				bundle.putInt("message", count);
				message.setData(bundle);
				((BaseBusinessActivity) page.activity).updateUIHandler.sendMessage(message);
				count --;
				
				if (count == 0) {
					break;
				}
				
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		Message message = Message.obtain();
		message.what = 11;
		((BaseBusinessActivity) page.activity).updateUIHandler.sendMessage(message);
	}

}
