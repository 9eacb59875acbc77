/*
 * Timer task that, on each run and unless the activity's cloudShown flag is set, posts messages 99
 * and then 100 to the monitor playback activity's uiHandler, moving the work off the timer thread.
 */
package unnamed;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

import java.util.TimerTask;

public final class MonitorHeartbeatTask extends TimerTask {
	final MonitorMediaPlayActivity activity;

	public MonitorHeartbeatTask(
			MonitorMediaPlayActivity monitormediaplayactivity) {
		super();
		this.activity = monitormediaplayactivity;
	}

	@Override
	public final void run() {
		if (activity.cloudShown)
			return;
		activity.uiHandler.sendEmptyMessage(99);
		activity.uiHandler.sendEmptyMessage(100);
	}
}
