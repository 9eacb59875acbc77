/*
 * Runs view and player work for TrafficMonitorMediaPlayActivity through the activity's fields and
 * static accessors. It ignores all messages once the activity's isFinishing accessor returns true.
 * Message 76 rebuilds the map markers from the activity's device list. Message 100 shows the
 * loading view and attaches the player view on the first call only. Message 103 draws one frame
 * and may start the 107 cycle. Message 107 updates playedSeconds and posts the next 107 one second
 * later through timerHandler.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.TrafficMonitorMediaPlayActivity;

import java.util.List;

public final class MediaPlayHandler extends Handler {
	
	final TrafficMonitorMediaPlayActivity activity;

	public MediaPlayHandler(TrafficMonitorMediaPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!TrafficMonitorMediaPlayActivity.isFinishing(activity)) {
			switch (msg.what) {
			case 76:
				
				double lat;
				double lon;
				String mpid;
				// VideoListCallback fills lat, lon and mpid under these same keys; the values are
				// passed to addMarkers along with the markers.
				Bundle bundle = msg.getData();
				if (bundle != null) {
					lat = bundle.getDouble("lat");
					lon = bundle.getDouble("lon");
					mpid = bundle.getString("mpid");
				} else {
					lat = Double.parseDouble(TrafficMonitorMediaPlayActivity.getLocation(activity).latitude);
					lon = Double.parseDouble(TrafficMonitorMediaPlayActivity.getLocation(activity).longitude);
					mpid = TrafficMonitorMediaPlayActivity.getLocation(activity).mpId;
				}
				
				// A null or empty device list leaves mMarkerOptionsList as it was and skips
				// addMarkers.
				if (activity.mVideoInfoList != null && activity.mVideoInfoList.size() > 0) {
					// Cleared first so markers from an earlier 76 message are not carried over; a
					// list of two devices gives exactly two options.
					activity.mMarkerOptionsList.clear();
					for (DeviceInfo info : (List<DeviceInfo>) activity.mVideoInfoList) {
						MarkerOptions mo = new MarkerOptions();
						// Device coordinates are strings. Double.parseDouble throws
						// NumberFormatException on text that is not a number, and nothing here
						// catches it.
						mo.position(new LatLng(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude)));
						// The title holds the device mpId, which MarkerInfoWindowAdapter2 matches
						// to find the device name.
						mo.title(info.mpId);
						mo.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.icon_video_marke));
						activity.mMarkerOptionsList.add(mo);
					}
					TrafficMonitorMediaPlayActivity.addMarkers(activity, activity.mMarkerOptionsList, lat, lon, mpid);
				}
				break;
			case 100:
				Logger.debug("dzp", "----------mHandler isFirst :" + TrafficMonitorMediaPlayActivity.isFirst(activity) );
				TrafficMonitorMediaPlayActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
				activity.setProgressLayout(View.GONE);
				TrafficMonitorMediaPlayActivity.setLayoutReady(activity, true);
				TrafficMonitorMediaPlayActivity.setVideoVisible(activity, true);
				// The flag is cleared before the view is attached, so later 100 messages skip this
				// block. Adding the same player view to a parent a second time would throw
				// IllegalStateException.
				if (TrafficMonitorMediaPlayActivity.isFirst(activity)) {
					TrafficMonitorMediaPlayActivity.setFirst(activity, false);
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
					// Sized to the activity's video width and height and centred in the container.
					LayoutParams params = new LayoutParams(TrafficMonitorMediaPlayActivity.getVideoWidth(activity),
							TrafficMonitorMediaPlayActivity.getVideoHeight(activity));
					params.addRule(RelativeLayout.CENTER_IN_PARENT);
					TrafficMonitorMediaPlayActivity.getContainer(activity).addView(TrafficMonitorMediaPlayActivity.getPlayerView(activity), params);
				}
				break;
			
			case 103:
				// A frame is drawn only while a player exists; the pending-start check below runs
				// either way.
				if (TrafficMonitorMediaPlayActivity.getPlayer(activity) != null) {
					TrafficMonitorMediaPlayActivity.getPlayerView(activity).drawFrame(TrafficMonitorMediaPlayActivity.getPlayer(activity),
							TrafficMonitorMediaPlayActivity.getVideoWidth(activity), TrafficMonitorMediaPlayActivity.getVideoHeight(activity),
							0);
				}
				if (TrafficMonitorMediaPlayActivity.isPendingStart(activity)) {
					TrafficMonitorMediaPlayActivity.setFinishing(activity, false);
					// A new Message is obtained because the one being handled is still in use and
					// cannot be sent again.
					Message message = Message.obtain();
					message.what = 107;
					activity.timerHandler.sendMessage(message);
				}
				break;
			case 107:
				// Seconds since the previous tick. For example, current 12 and last 9 give
				// playedSeconds 3, and last becomes 12 for the next tick.
				activity.playedSeconds = activity.currentSeconds - activity.lastSeconds;
				activity.lastSeconds = activity.currentSeconds;
				Message message = Message.obtain();
				message.what = 107;
				// Each 107 schedules the next one 1000 ms later on timerHandler, so one 103 with a
				// pending start begins a repeating tick.
				activity.timerHandler.sendMessageDelayed(message, 1000);
				break;
			}
		}
	}
}
