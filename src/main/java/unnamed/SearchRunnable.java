/*
 * When run, hands keyword to the activity's cache-manager string task. The response goes to a
 * ProgressForwarder built on this runnable.
 */
package unnamed;

import com.obdenix.android.surfingeyes.TrafficBaseActivity;

public final class SearchRunnable implements Runnable {
    final TrafficBaseActivity activity;
    final String keyword;

    public SearchRunnable(TrafficBaseActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        TrafficBaseActivity.getCacheManager(this.activity).startStringTask(
                new ProgressForwarder(this), keyword);
    }
}
