/*
 * Supplies the AMap info window for a marker. One view, inflated at construction, is reused for
 * every marker. Its title is filled with the name of the device in the activity's mVideoInfoList
 * whose mpId equals the marker title, and the title TextView is also stored on the activity as
 * titleView.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.TrafficMonitorMediaPlayActivity;

import java.util.List;

public final class MarkerInfoWindowAdapter2 implements
		AMap.InfoWindowAdapter {
	
	final TrafficMonitorMediaPlayActivity activity;

	public MarkerInfoWindowAdapter2(TrafficMonitorMediaPlayActivity activity) {
		this.activity = activity;
		// Inflated once here; every getInfoWindow call returns this same view after rebinding its
		// title.
		windowView = activity.getLayoutInflater().inflate(R.layout.custom_info_window, null);
	}

	private final View windowView;

	private void bindTitle(Marker marker, View view) {
		String str = null;
		// The loop has no break, so if several devices share an mpId, the last one's name wins.
		for (DeviceInfo info : (List<DeviceInfo>) activity.mVideoInfoList) {
			if(info.mpId.equals(marker.getTitle()))
				str = info.mpName;
		}
		activity.titleView = ((TextView) view.findViewById(R.id.title));
		if (str != null) {
			SpannableString titleText = new SpannableString(str);
			titleText.setSpan(
					new ForegroundColorSpan(Color.WHITE), 0,
					titleText.length(), 0);
			activity.titleView.setText(titleText);
		} else {
			// Cleared on purpose: the view is reused and would otherwise keep the previous
			// marker's title.
			activity.titleView.setText("");
		}
	}

	@Override
	public final View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public final View getInfoWindow(Marker marker) {
		View view = windowView;
		this.bindTitle(marker, view);
		return view;
	}
	
}
