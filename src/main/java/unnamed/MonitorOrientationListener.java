/*
 * Maps the sensor angle in degrees to activity.unusedIndex. The value is 1 for 45–134 and 225–314,
 * and 0 for everything else, including 315–44, 135–224 and the -1 that OrientationEventListener
 * reports when the device lies flat; e.g. 90 gives 1 and 180 gives 0.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

public final class MonitorOrientationListener extends OrientationEventListener {
	final MonitorMediaPlayActivity activity;

	public MonitorOrientationListener(
			MonitorMediaPlayActivity monitormediaplayactivity, Context context) {
		super(context);
		this.activity = monitormediaplayactivity;
	}

	@Override
	public final void onOrientationChanged(int i) {
		if (45 <= i && i < 135)
			activity.unusedIndex = 1;
		else if (135 <= i && i < 225)
			activity.unusedIndex = 0;
		else if (225 <= i && i < 315)
			activity.unusedIndex = 1;
		else
			activity.unusedIndex = 0;
	}
}
