/*
 * Supplies the AMap info window for a marker. The constructor inflates a single view once, and
 * that view is reused for every marker. Its title is set to the description of the DeviceInfo
 * whose mpName equals the marker's title, and the title TextView is stored in activity.statusText.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.TracfficMonitoringActivity;

import java.util.List;

public final class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final TracfficMonitoringActivity activity;
    /**
     * Inflated once and shared, so each call overwrites the text left by the previous marker.
     */
    private final View infoView;

    public MarkerInfoWindowAdapter(TracfficMonitoringActivity activity) {
        this.activity = activity;

        infoView = activity.getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
    }

    private void bindTitle(Marker marker, View view) {
        String title = null;
        // The loop has no break, so when several devices share an mpName, the last one in the list
        // wins.
        for (DeviceInfo device : (List<DeviceInfo>) activity.mVideoInfoList) {
            if (device.mpName.equals(marker.getTitle())) {
                title = device.description;
            }
        }
        activity.statusText = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            // The colour int -1 is opaque white (0xFFFFFFFF). The span covers the whole title.
            titleText.setSpan(new ForegroundColorSpan(-1), 0, titleText.length(), 0);

            activity.statusText.setText(titleText);
        }else{
            // This branch clears the reused view when no device matches; without it, the previous
            // marker's title would remain.
            activity.statusText.setText("");
        }
    }

    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        View view = infoView;

        String title = null;
        // Same lookup as bindTitle: the last DeviceInfo whose mpName equals the marker title
        // supplies the text.
        for (DeviceInfo device : (List<DeviceInfo>) activity.mVideoInfoList) {
            if (device.mpName.equals(marker.getTitle())) {
                title = device.description;
            }
        }
        activity.statusText = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(-1), 0, titleText.length(), 0);

            activity.statusText.setText(titleText);
        }else{
            activity.statusText.setText("");
        }
       
        return infoView;
    }
}
