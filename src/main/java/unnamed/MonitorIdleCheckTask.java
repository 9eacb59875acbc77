/*
 * Timer task that checks the activity's frame count on each run. Zero means no frames arrived
 * since the last reset, so it clears the playing flag and calls exitPlayback. Otherwise it logs
 * the count and resets it to zero so that the next run measures a fresh interval.
 */
package unnamed;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

import java.util.TimerTask;

public final class MonitorIdleCheckTask extends TimerTask {
	final MonitorMediaPlayActivity activity;

	public MonitorIdleCheckTask(
			MonitorMediaPlayActivity monitormediaplayactivity) {
		super();
		this.activity = monitormediaplayactivity;
	}

	@Override
	public final void run() {
		if (MonitorMediaPlayActivity.getFrameCount(activity) == 0) {
			Logger.log("zzh", "15秒自动退出");
			MonitorMediaPlayActivity.setPlaying(activity, false);
			MonitorMediaPlayActivity.exitPlayback(activity);
		} else {
			Logger.log("zzh", (new StringBuilder("15秒检测重置  count="))
					.append(MonitorMediaPlayActivity.getFrameCount(activity)).toString());
			MonitorMediaPlayActivity.resetFrameCount(activity, 0);
		}
	}
}
