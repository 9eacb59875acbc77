/*
 * Receives the device-list result for TrafficMonitorMediaPlayActivity. It replaces the activity's
 * mVideoInfoList with the returned items and then posts message 76 to timerHandler, carrying the
 * coordinates and mpId given at construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.maps.model.LatLng;
import com.obdenix.android.surfingeyes.TrafficMonitorMediaPlayActivity;

public final class VideoListCallback implements TaskCallback {
	
	final TrafficMonitorMediaPlayActivity activity;
	final LatLng latLng;
	final String mpId;

	public VideoListCallback(TrafficMonitorMediaPlayActivity activity, LatLng latLng, String mpId) {
		this.activity = activity;
		this.latLng = latLng;
		this.mpId = mpId;
	}

	@Override
	public final void onStart2() {

	}

	@Override
	public final void onError(int code, String msg) {
		// Errors are only logged; the device list and markers stay as they were.
		Logger.debug("zzh", "get list error=========" + msg);
	}

	@Override
	public final void onResult(Object obj) {
		// Any result other than a ContentBlock is ignored. When mVideoInfoList is null, nothing is
		// updated and no message is sent.
		if (obj != null && obj instanceof ContentBlock) {
			ContentBlock pageResult = (ContentBlock) obj;
			if (activity.mVideoInfoList != null) {
				// Cleared before adding, so the list holds only this result's items.
				activity.mVideoInfoList.clear();
				activity.mVideoInfoList.addAll(pageResult.items);
				Logger.debug("zzh", "get list's size======== " + activity.mVideoInfoList.size());
			
				Message message = new Message();
				Bundle bundle = new Bundle();
				// The keys lat, lon and mpid match the ones MediaPlayHandler reads for message 76.
				bundle.putDouble("lat", latLng.latitude);
				bundle.putDouble("lon", latLng.longitude);
				bundle.putString("mpid", mpId);
				message.setData(bundle);
				message.what = 76;
				activity.timerHandler.sendMessage(message);
			}
		}
		
	}

	@Override
	public final void onProgress(Object c, int p) {}
}
