/*
 * Click listener that launches MonitorMediaPlayActivity for a tagged DeviceInfo when the network
 * is available, and otherwise shows the R.string.comm_not_net toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

/**
 * Opens the monitor player for the DeviceInfo stored as the clicked view's tag. Views tagged with
 * anything else are ignored.
 */
public final class MonitorPlayClickListener implements View.OnClickListener {

    private static MonitorPlayClickListener instance;
    private Context context;

    public MonitorPlayClickListener(Context c) {
        this.context = c;
    }

    /**
     * Lazily creates one shared instance; the context from the first call is kept and later
     * arguments are ignored.
     */
    private static MonitorPlayClickListener getInstance(Context c) {
        if (instance == null) {
        	instance = new MonitorPlayClickListener(c);
        }
        return instance;
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() instanceof DeviceInfo) {
            DeviceInfo m = (DeviceInfo) v.getTag();
            if (NetworkUtil.isNetworkAvailable(context) == true) {
                Intent i = new Intent();
                i.setClass(context, MonitorMediaPlayActivity.class);
                // The context is cast to BaseBusinessActivity and handed over statically before
                // startActivity, so the listener must be built with such an activity or this cast
                // throws ClassCastException.
                MonitorMediaPlayActivity.setbActivity((BaseBusinessActivity) context);
                // This putExtra overload needs DeviceInfo to be Serializable or Parcelable; the
                // key matches MONITOR_MEDIA_PLAY in the player base classes.
                i.putExtra("monitor_media_play", m);
                context.startActivity(i);
            } else {
                ToastUtil.show(context, R.string.comm_not_net);
            }
        }
    }

}
