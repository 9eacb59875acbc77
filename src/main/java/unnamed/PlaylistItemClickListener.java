/*
 * Handles taps on the device action list. Taps are ignored while AppState.flagQ is false:
 * dispatching an action clears it, and message 98 in PlayerMessageHandler sets it again. When the
 * device is online, the user type is "0" and mpType is "0", any position may run. Otherwise only
 * positions 0 and 1 run, position 5 does nothing, and the rest show a permission toast when online
 * or an offline toast when not.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

public final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    final MonitorMediaPlayActivity activity;

    public PlaylistItemClickListener(MonitorMediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AppState.flagQ) {
            String userType = AppSettings.getInstance(MonitorMediaPlayActivity.getBusinessActivity()).getUserType();
            if (MonitorMediaPlayActivity.getMediaInfo(this.activity).onlineFlag && userType.equals("0")
                    && MonitorMediaPlayActivity.getMediaInfo(this.activity).mpType.equals("0")) {
                // While playing, the position is stored, finish-on-exit is set and playback is
                // stopped first. While the progress layout is visible, the tap is dropped with
                // only a log line.
                if (MonitorMediaPlayActivity.isPlayingFlag(this.activity)) {
                    MonitorMediaPlayActivity.setPendingAction(this.activity, position);
                    MonitorMediaPlayActivity.setFinishOnExit(this.activity, true);
                    MonitorMediaPlayActivity.exitPlayback(this.activity);
                } else if (MonitorMediaPlayActivity.getProgressLayout(this.activity).getVisibility() == 0) {
                    Logger.d("MonitorState", "正在加载");
                } else {
                    // Clearing flagQ blocks further taps until message 98 sets it again.
                    AppState.flagQ = false;
                    MonitorMediaPlayActivity.setPendingAction(this.activity, position);
                    MonitorMediaPlayActivity.dispatchDeviceAction(this.activity);
                }
            } else if (position == 0 || position == 1) {
                AppState.flagQ = false;
                MonitorMediaPlayActivity.setPendingAction(this.activity, position);
                MonitorMediaPlayActivity.dispatchDeviceAction(this.activity);
            } else if (position == 5) {
                Logger.d("MonitorPlay", "空白item");
            } else if (MonitorMediaPlayActivity.getMediaInfo(this.activity).onlineFlag) {
                ToastUtil.show(MonitorMediaPlayActivity.getBusinessActivity(), this.activity.getString(R.string.no_per));
            } else {
                ToastUtil.show(MonitorMediaPlayActivity.getBusinessActivity(), this.activity.getString(R.string.device_offline));
            }
        }

    }
}
