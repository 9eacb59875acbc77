/*
 * Follows the same launch flow as MonitorPlayClickListener, but when the network is down it shows
 * a fixed text toast instead of a string resource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

public final class MonitorPlayFallbackClickListener implements View.OnClickListener {
	private static MonitorPlayFallbackClickListener instance ;

	private Context context;

	public MonitorPlayFallbackClickListener(Context context) {
		this.context = context;
	}

	private static MonitorPlayFallbackClickListener getInstance(Context context) {
		// Returns the value of the assignment, so the first call stores and returns the new
		// instance while later calls ignore their context.
		if (instance == null) 
			return instance = new MonitorPlayFallbackClickListener(context);
		return instance;
	}

	@Override
	public final void onClick(View view) {
		if (view.getTag() instanceof DeviceInfo) {
			DeviceInfo paramView = (DeviceInfo) view.getTag();
			if (NetworkUtil.isNetworkAvailable(this.context) == true) {
				Intent i = new Intent();
				i.setClass(this.context, MonitorMediaPlayActivity.class);
				// Requires the context to be a BaseBusinessActivity.
				MonitorMediaPlayActivity.setbActivity((BaseBusinessActivity) this.context);		
				i.putExtra("monitor_media_play", paramView);
				this.context.startActivity(i);
			} else{
				ToastUtil.show(this.context, "无网络连接");
			}
		}
	}

}
