/*
 * Handler that applies search and device-list results to TracfficMonitoringActivity. What-codes 75
 * and 76 turn each DeviceInfo in mSearchInfoList into a marker at its parsed coordinates. Each
 * marker is titled with mpName, which MarkerInfoWindowAdapter matches to find the description. The
 * rebuilt mMarkerOptionsList goes to addMarkersToMap, and 76 first centres the camera on the first
 * result. 77 toasts that the place was not found, 78 moves to the activity's own position, 38
 * gives the adapter its groups, and 39 only refreshes it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.TracfficMonitoringActivity;

import java.util.List;

public final class TrafficMapHandler extends Handler {
    final TracfficMonitoringActivity activity;

    public TrafficMapHandler(TracfficMonitoringActivity tracficmonitoringactivity) {
        activity = tracficmonitoringactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 75:
                if (activity.mSearchInfoList != null
                        && activity.mSearchInfoList.size() > 0) {
                    // Cleared first so the list holds only this search's markers and earlier
                    // results are not added twice.
                    activity.mMarkerOptionsList.clear();
                    for (DeviceInfo device : (List<DeviceInfo>) activity.mSearchInfoList) {
                        MarkerOptions markerOption = new MarkerOptions();
                        // parseDouble throws NumberFormatException on non-numeric text and
                        // NullPointerException on null. Nothing in this handler catches either.
                        LatLng p = new LatLng(Double.parseDouble(device.latitude),
                                Double.parseDouble(device.longitude));
                        markerOption.position(p);
                        markerOption.title(device.mpName);
                        markerOption
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_video_marke));

                        activity.mMarkerOptionsList.add(markerOption);
                    }
                    TracfficMonitoringActivity.addMarkersToMap(this.activity,
                            activity.mMarkerOptionsList);
                    // With results, the case ends here. The dialog-closing code below runs only
                    // when the list is null or empty.
                    break;
                }
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                break;
            case 76:
                if (activity.mSearchInfoList != null
                        && activity.mSearchInfoList.size() > 0) {
                    // Centres on the first result at zoom level 13, parsing its coordinate strings
                    // as the marker loop does.
                    activity.aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(Double
                                    .parseDouble(((DeviceInfo) activity.mSearchInfoList.get(0)).latitude),
                                    Double.parseDouble(((DeviceInfo) activity.mSearchInfoList.get(0)).longitude)),
                                    13));
                    activity.mMarkerOptionsList.clear();
                    for (DeviceInfo device : (List<DeviceInfo>) activity.mSearchInfoList) {
                        MarkerOptions markerOption = new MarkerOptions();
                        LatLng p = new LatLng(Double.parseDouble(device.latitude),
                                Double.parseDouble(device.longitude));
                        markerOption.position(p);
                        markerOption.title(device.mpName);
                        markerOption
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_video_marke));

                        activity.mMarkerOptionsList.add(markerOption);
                    }
                    TracfficMonitoringActivity.addMarkersToMap(this.activity,
                            activity.mMarkerOptionsList);
                    break;
                }
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                break;
            case 77:
                // Toasts that the location could not be found and closes the progress dialog.
                ToastUtil.show(activity, "找不到该地点");
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                break;
            case 78:
                // The activity's latitude and longitude strings are parsed the same way and shown
                // at zoom level 13.
                activity.aMap
                        .moveCamera(CameraUpdateFactory
                                .newLatLngZoom(
                                        new LatLng(
                                                Double.parseDouble(activity.latitude),
                                                Double.parseDouble(activity.longitude)),
                                        13));
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                break;
            case 38:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                // Hands the activity's current groups to the adapter before redrawing.
                TracfficMonitoringActivity.getGroupAdapter(this.activity).setGroups(
                        TracfficMonitoringActivity.getGroups(this.activity));
                TracfficMonitoringActivity.getGroupAdapter(this.activity).notifyDataSetChanged();
                break;
            case 39:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                // Only redraws, so the adapter must already hold the changed data.
                TracfficMonitoringActivity.getGroupAdapter(this.activity).notifyDataSetChanged();
                break;
            default:
                break;
	}
	}
}
