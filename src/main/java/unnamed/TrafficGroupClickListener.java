/*
 * Handles taps on a group row of the device list in TracfficMonitoringActivity. It records the
 * tapped group as selected. If the group is collapsed, it starts a string task with the group's
 * puId and marks the activity as loading. It then calls toggleGroupOnView and setGroupSelection.
 * Returning true stops the list's own group-click handling.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.obdenix.android.surfingeyes.TracfficMonitoringActivity;

public final class TrafficGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final TracfficMonitoringActivity activity;

    public TrafficGroupClickListener(TracfficMonitoringActivity activity) {
        this.activity = activity;        
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        PuInfo pudevice = (PuInfo) TracfficMonitoringActivity.getGroupAdapter(this.activity).getGroup(groupPosition);
        TracfficMonitoringActivity.setSelectedIndex(this.activity, groupPosition);
        // The expansion state is read before toggleGroupOnView runs, so the request is made only
        // for a group that was collapsed when tapped.
        if(!TracfficMonitoringActivity.getGroupListView(this.activity).isGroupExpanded(groupPosition))
        {
            this.activity.startStringTask(pudevice.puId);
            TracfficMonitoringActivity.markLoading(this.activity, true);
        }
        TracfficMonitoringActivity.toggleGroupOnView(this.activity, groupPosition);
        TracfficMonitoringActivity.setGroupSelection(this.activity, groupPosition);
        return true;        
    }
}
