package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

/**
 * Playlist taps are honoured only while flagQ is set. Running an action clears it, and message 98
 * sets it again.
 */
public final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    final MonitorMediaPlayActivity activity;

    public PlaylistItemClickListener(MonitorMediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AppState.flagQ) {
            String userType = AppSettings.getInstance(MonitorMediaPlayActivity.getActivity()).getUserType();
            // Only an online device, user type "0", and shareFlag "0" allow every item.
            if (MonitorMediaPlayActivity.getDevice(this.activity).online && userType.equals("0")
                    && MonitorMediaPlayActivity.getDevice(this.activity).shareFlag.equals("0")) {
                // While playing, the tapped position is stored and a switch is marked pending
                // before playback stops.
                if (MonitorMediaPlayActivity.isPlaying(this.activity)) {
                    MonitorMediaPlayActivity.setSelectedMenuItem(this.activity, position);
                    MonitorMediaPlayActivity.setSwitchPending(this.activity, true);
                    MonitorMediaPlayActivity.stopPlay(this.activity);
                } else if (MonitorMediaPlayActivity.getLoadingView(this.activity).getVisibility() == 0) {
                    Logger.d("MonitorState", "正在加载");
                } else {
                    AppState.flagQ = false;
                    MonitorMediaPlayActivity.setSelectedMenuItem(this.activity, position);
                    MonitorMediaPlayActivity.performSelectedMenu(this.activity);
                }
            } else if (position == 0 || position == 1) {
                AppState.flagQ = false;
                MonitorMediaPlayActivity.setSelectedMenuItem(this.activity, position);
                MonitorMediaPlayActivity.performSelectedMenu(this.activity);
            } else if (position == 5) {
                Logger.d("MonitorPlay", "空白item");
            } else if (MonitorMediaPlayActivity.getDevice(this.activity).online) {
                ToastUtil.showToast(MonitorMediaPlayActivity.getActivity(), this.activity.getString(R.string.no_per));
            } else {
                ToastUtil.showToast(MonitorMediaPlayActivity.getActivity(), this.activity.getString(R.string.device_offline));
            }
        }

    }
}
