/*
 * Delegate base whose activity-result handling is a final no-op, so subclasses only implement
 * onActivityCreated.
 */
package unnamed;

import android.content.Intent;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public abstract class EmptyActivityDelegate extends ActivityDelegate {

    public EmptyActivityDelegate(BaseBusinessActivity page) {
        super(page);
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
    }

}
