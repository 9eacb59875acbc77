/*
 * When run, starts the activity's cache-manager request task with a ProgressCallback, so the
 * outcome returns to the same TrafficBaseActivity.
 */
package unnamed;

import com.obdenix.android.surfingeyes.TrafficBaseActivity;

public final class ProgressStartRunnable implements Runnable {
    final TrafficBaseActivity activity;

    public ProgressStartRunnable(TrafficBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TrafficBaseActivity.getCacheManager(this.activity)
                .startRequestTask(new ProgressCallback(this));
    }
}
