/*
 * Opens the player for a tapped device. The child at groupPosition and childPosition in the
 * activity's group adapter is cast to DeviceInfo and passed to goToTrafficPlayer. Returning true
 * marks the click handled, so the list runs no default child-click action.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.obdenix.android.surfingeyes.TracfficMonitoringActivity;

public final class TrafficChildClickListener implements ExpandableListView.OnChildClickListener {
    final TracfficMonitoringActivity activity;

    public TrafficChildClickListener(TracfficMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        DeviceInfo device = (DeviceInfo) TracfficMonitoringActivity.getGroupAdapter(
                activity).getChild(groupPosition, childPosition);
        activity.goToTrafficPlayer(device);
        return true;
    }
}
