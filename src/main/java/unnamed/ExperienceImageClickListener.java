/*
 * Opens the experience playback screen when a row's preview image is clicked, reading the
 * DeviceInfo from the view's tag. With a network and an online device, it starts
 * MonitorMediaPlayExpriActivity with a zoom transition, passing the entry and the activity's
 * current title and account. Otherwise it shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;
import com.obdenix.android.surfingeyes.R;

final class ExperienceImageClickListener implements View.OnClickListener {
	final ExperienceAdapter adapter;

	ExperienceImageClickListener(ExperienceAdapter experienceadapter) {
		this.adapter = experienceadapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		DeviceInfo deviceinfo = (DeviceInfo) view.getTag();
		// clicked is set before any check, so it stays set even when no screen opens.
		deviceinfo.clicked = true;
		if (NetworkUtil.isNetworkAvailable(
				adapter.activity)) {
			// An offline device only gets the device_offline message.
			if (deviceinfo.onlineFlag) {
				intent = new Intent();
				intent.setClass(
						adapter.activity,
						MonitorMediaPlayExpriActivity.class);
				// The extras are keyed "monitor_media_play_expri", "url" and "account"; "url"
				// carries currentTitle.
				intent.putExtra("monitor_media_play_expri",
						deviceinfo);
				intent.putExtra("url",
						adapter.activity.currentTitle);
				intent.putExtra("account",
						adapter.activity.currentAccount);
				adapter.activity.startActivity(intent);
				adapter.activity.overridePendingTransition(
						R.anim.zoom_in, R.anim.zoom_out);
			} else {
				ToastUtil.show(
						adapter.activity,
						adapter.activity
								.getResources().getString(
										R.string.device_offline));
			}
		} else {
			ToastUtil
					.show(adapter.activity,
							R.string.comm_not_net);
		}
	}
}
