/*
 * Follows the same flow as the image listener, but for a tapped card title. The DeviceInfo from
 * the view tag is passed to the monitor playback activity with a zoom transition when a network is
 * available; otherwise a toast reports that there is no network.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;
import com.obdenix.android.surfingeyes.R;

final class ExperienceTitleClickListener2 implements View.OnClickListener {
	final ExperienceAdapter2 owner;
	
	ExperienceTitleClickListener2(ExperienceAdapter2 adapter) {
		super();
		owner = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		DeviceInfo deviceInfo = ((DeviceInfo) view.getTag());
		// Marked before the network check, so it stays set even when no screen opens.
		deviceInfo.clicked = true;
		//检测是否有网络连接
		if (NetworkUtil.isNetworkAvailable((BaseBusinessActivity) owner.context)) {
			Intent intent = new Intent();
			intent.setClass((BaseBusinessActivity) owner.context, MonitorMediaPlayExpriActivity.class);
			intent.putExtra("monitor_media_play_expri", deviceInfo);//传递设备给下个页面
			((BaseBusinessActivity) owner.context).startActivity(intent);
			((BaseBusinessActivity) owner.context).overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
		} else {
			ToastUtil.show((BaseBusinessActivity) owner.context, R.string.comm_not_net);
		}
	}
}
