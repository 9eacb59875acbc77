/*
 * Timer task that posts messages 100 and then 99 to the activity's uiHandler, and is skipped while
 * cloudShown is true. It differs from MenuHideTask only in that order.
 */
package unnamed;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

import java.util.TimerTask;

public final class MenuToggleTask extends TimerTask {

    final MonitorMediaPlayActivity activity;

    public MenuToggleTask(MonitorMediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.cloudShown) {
            this.activity.uiHandler.sendEmptyMessage(100);
            this.activity.uiHandler.sendEmptyMessage(99);
        }
    }
}
