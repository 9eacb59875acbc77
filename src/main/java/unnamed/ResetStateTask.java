/*
 * Timer task that posts message 98, making PlayerMessageHandler dispatch the pending device action
 * and set AppState.flagQ, which re-enables playlist taps.
 */
package unnamed;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

import java.util.TimerTask;

public final class ResetStateTask extends TimerTask {

    final MonitorMediaPlayActivity activity;

    public ResetStateTask(MonitorMediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.uiHandler.sendEmptyMessage(98);
    }
}
