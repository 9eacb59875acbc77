/*
 * Applies player messages on the Looper of the thread that built it. It draws the latest decoded
 * frame, shows the play layout with sizes from onShowBitmap, latches a one-time timeout and leaves
 * the page when native init fails. It reads VideoPlayerBase fields directly, so lastFrame and the
 * flags are shared with the frame callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * 处理消息
 *
 */
final class PlayerMessageHandler2 extends Handler {

	final VideoPlayerBase playerActivity;
 
	PlayerMessageHandler2(VideoPlayerBase playerActivity)
	  {
	    this.playerActivity = playerActivity;
	  }
 
	@Override
	public final void handleMessage(Message msg)
	 {
		switch (msg.what)
		{
 
		case VideoPlayerBase.MSG_RENDER_FRAME:
		{ 
			if (playerActivity.surfaceView == null) return;
			if (playerActivity.lastFrame == null) return;
			// Locking on lastFrame uses the same monitor onShowBitmap holds while writing pixels,
			// so drawing never reads a half-written frame.
			synchronized (playerActivity.lastFrame)
			{
				playerActivity.surfaceView.drawFrame(playerActivity.lastFrame, 
						playerActivity.lastFrame.getWidth(), 
						playerActivity.lastFrame.getHeight(), 0);
			}
		}
		  break;

		case VideoPlayerBase.MSG_LAYOUT_PLAYER:
		{
		  playerActivity.playerPlayLayout.setVisibility(View.VISIBLE);
		  playerActivity.playerPlayLayout.setLayoutParams(this.playerActivity.playLayoutParams);
		}
		  break;
 
		case VideoPlayerBase.MSG_TIMEOUT:
		  {
		    // isTimedOut latches, so the timeout acts only once, and after that onShowBitmap stops
		    // copying frames.
		    if ((playerActivity.timeoutEnabled) && (!playerActivity.isTimedOut))
		    {
		    	playerActivity.isTimedOut = true;
		    	playerActivity.hideProgress(View.GONE);
		    	Logger.log("dzp", "超时"); 
		    }
		  }
		  break;
 
		  
		case VideoPlayerBase.MSG_INIT_FAILED:
		  {
		    ToastUtil.show(playerActivity.activity, "\u64ad\u653e\u5668\u521d\u59cb\u5316\u5931\u8d25");
		    ((BaseBusinessActivity)playerActivity.activity).onBackPressed();
		    return;
		  }
		default:
		  break;
		}
	  }
}
