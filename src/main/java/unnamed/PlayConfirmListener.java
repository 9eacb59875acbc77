/*
 * Handles the confirm dialog that starts playback. Confirming clears the monitor background,
 * requests a stream URL for the current device through getVauUrlUIAction, starts the 217
 * loading-timeout loop, shows the progress layout and hides the snapshot. Cancel only closes the
 * dialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

public final class PlayConfirmListener implements ExitListener {

    final MonitorMediaPlayActivity activity;
    final ExitDialog dialog;

    public PlayConfirmListener(MonitorMediaPlayActivity activity, ExitDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm(View v) {
        dialog.cancel();
        MonitorMediaPlayActivity.getMonitorLayout(this.activity).setBackgroundResource(android.R.color.transparent);
        ChannelInfo categoryRequest = new ChannelInfo();
        categoryRequest.channelUrl = MonitorMediaPlayActivity.getMediaInfo(this.activity).mpId;
        categoryRequest.puName = "0.0.0.0";
        categoryRequest.channelId = 0;
        categoryRequest.width = 0;
        categoryRequest.height = 0;
        this.activity.getVauUrlUIAction.sendRequest(categoryRequest, this.activity.uiCallback);
        this.activity.uiHandler.sendEmptyMessage(217);
        this.activity.setProgressLayout(View.VISIBLE);
        MonitorMediaPlayActivity.getSnapshotView(this.activity).setVisibility(View.GONE);
    }

    @Override
    public final void onCancel(View v) {
        dialog.cancel();
    }
}
