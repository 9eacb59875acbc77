/*
 * Runs the native init loop, and a return of 1 posts MSG_INIT_FAILED, which PlayerMessageHandler2
 * answers with a toast and a back press.
 */
package unnamed;

import com.quavivex.android.play.BasePlayerActivity;

final class PlayerInitTask implements Runnable {

	final VideoPlayerBase playerActivity;
 
	PlayerInitTask(VideoPlayerBase playerActivity)
	  {
		this.playerActivity = playerActivity;
	  }
 
	@Override
	public final void run()
	  {
		if (1 == BasePlayerActivity.nativePlayInitLoop())
		{
			playerActivity.uiHandler.sendEmptyMessage(VideoPlayerBase.MSG_INIT_FAILED);
		}
	  }

}
