/*
 * Plays one traffic camera's live stream above a map of the cameras around it. onCreate reads the
 * camera from the intent, builds the player view with the map below it, and starts two requests:
 * one for the stream address and one for nearby cameras. Their callbacks and the tick handler
 * reach this activity's state through the static accessors below, such as markers, player config,
 * frame and flags. The map view gets the activity's lifecycle calls forwarded, and finish stops
 * the tick and the video before the activity closes.
 */
package com.obdenix.android.surfingeyes;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obdenix.android.surfingeyes.beans.StVideoInfo;
import com.obdenix.android.surfingeyes.ui.playvedio.VideoViewSurface;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseVideoViewPlayActivity;
import unnamed.BillingRecord;
import unnamed.ChannelInfo;
import unnamed.DeviceInfo;
import unnamed.MarkerInfoWindowAdapter2;
import unnamed.MediaGestureListener;
import unnamed.MediaPlayHandler;
import unnamed.SourceRecord;
import unnamed.VideoListCallback;
import unnamed.VideoUrlCallback;

/**
 * A traffic camera's live video, with the cameras near it on a map. The camera comes as the
 * DeviceInfo extra "monitor_media_play". Its stream address comes from GetVauUrl and plays in the
 * video view; the cameras within a kilometre come from GetMpListForMap and show as markers.
 */
public class TrafficMonitorMediaPlayActivity extends BaseVideoViewPlayActivity {
	public List mVideoInfoList = new ArrayList();
	public List mMarkerOptionsList = new ArrayList();
	/**
	 * Tick handler for the playback; getUIHandler hands it out, and finish removes its pending
	 * messages of what 107.
	 */
	public Handler timerHandler = new MediaPlayHandler(this);
	public int playedSeconds;
	public int currentSeconds;
	public int lastSeconds;
	public TextView titleView;

	private DeviceInfo location;
	private BillingRecord mediaInfo;
	/**
	 * One config object for the whole activity, handed out by getPlayerConfig rather than rebuilt
	 * per play.
	 */
	private final StVideoInfo playerConfig = new StVideoInfo();
	private MapView mapView;
	private GestureDetector gestureDetector;
	/**
	 * Set in finish before the video stops, so code still running can check isFinishing and stop.
	 */
	private boolean finishing;
	private boolean first = true;
	private boolean layoutReady;
	/**
	 * Starts true; isPendingStart clears it on first read.
	 */
	private boolean pendingStart = true;

	public static boolean isFinishing(TrafficMonitorMediaPlayActivity a) {
		return a.finishing;
	}

	public static void setFinishing(TrafficMonitorMediaPlayActivity a, boolean finishing) {
		a.finishing = finishing;
	}

	public static DeviceInfo getLocation(TrafficMonitorMediaPlayActivity a) {
		return a.location;
	}

	/** Puts the markers on the map, centred on the camera being watched. */
	public static void addMarkers(TrafficMonitorMediaPlayActivity a, List markers, double lat, double lon, String mpId) {
		// Clears the map first, so a repeated call replaces the markers instead of adding to them.
		a.mapView.getMap().clear();
		for (Object marker : markers) {
			a.mapView.getMap().addMarker((MarkerOptions) marker);
		}
		// Zoom 15 on the given point, the camera being watched, not on the markers' bounds.
		a.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15));
	}

	public static boolean isFirst(TrafficMonitorMediaPlayActivity a) {
		return a.first;
	}

	public static void setFirst(TrafficMonitorMediaPlayActivity a, boolean first) {
		a.first = first;
	}

	/** The player area, shown once the stream is up. */
	public static View getLoadingView(TrafficMonitorMediaPlayActivity a) {
		// Same view as getContainer: the layout that holds the player.
		return a.playPlayLayout;
	}

	public static void setLayoutReady(TrafficMonitorMediaPlayActivity a, boolean ready) {
		a.layoutReady = ready;
	}

	public static void setVideoVisible(TrafficMonitorMediaPlayActivity a, boolean visible) {
		a.videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static int getVideoWidth(TrafficMonitorMediaPlayActivity a) {
		return a.screenWidth;
	}

	public static int getVideoHeight(TrafficMonitorMediaPlayActivity a) {
		// A 4:3 box as wide as the screen, e.g. a screenWidth of 1080 gives 810.
		return a.screenWidth * 3 / 4;
	}

	public static ViewGroup getContainer(TrafficMonitorMediaPlayActivity a) {
		return a.playPlayLayout;
	}

	public static VideoViewSurface getPlayerView(TrafficMonitorMediaPlayActivity a) {
		return a.videoView;
	}

	/** The last frame, or null before the first one. */
	public static Bitmap getPlayer(TrafficMonitorMediaPlayActivity a) {
		return a.frameBitmap;
	}

	/** True once, at the first frame, when the seconds tick is to start. */
	public static boolean isPendingStart(TrafficMonitorMediaPlayActivity a) {
		// Reads and clears in one call, so only the first caller sees true; later calls return
		// false.
		boolean pending = a.pendingStart;
		a.pendingStart = false;
		return pending;
	}

	public static void setMediaInfo(TrafficMonitorMediaPlayActivity a, BillingRecord info) {
		a.mediaInfo = info;
	}

	public static BillingRecord getMediaInfo(TrafficMonitorMediaPlayActivity a) {
		return a.mediaInfo;
	}

	public static StVideoInfo getPlayerConfig(TrafficMonitorMediaPlayActivity a) {
		return a.playerConfig;
	}

	public static Handler getPlayHandler(TrafficMonitorMediaPlayActivity a) {
		return a.handler;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The extra must be set: location is used without a null check further down.
		location = (DeviceInfo) getIntent().getSerializableExtra(MONITOR_MEDIA_PLAY);
		View root = createPlayerView();
		mapView = new MapView(this);
		// The map view needs the activity's lifecycle calls, starting here and continuing in
		// onResume, onPause and onDestroy.
		mapView.onCreate(bundle);
		mapView.getMap().setInfoWindowAdapter(new MarkerInfoWindowAdapter2(this));
		// -1 is MATCH_PARENT; the BELOW rule puts the map under the player, so the root from
		// createPlayerView must be a RelativeLayout.
		RelativeLayout.LayoutParams mapParams = new RelativeLayout.LayoutParams(-1, -1);
		mapParams.addRule(RelativeLayout.BELOW, playPlayLayout.getId());
		((ViewGroup) root).addView(mapView, mapParams);
		setContentView(root);
		gestureDetector = new GestureDetector(this, new MediaGestureListener(this));
		// Touches on the video go only to the gesture detector, and its return value decides
		// whether the touch is consumed.
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		ChannelInfo request = new ChannelInfo();
		// The camera's mpId is sent as the channel to play.
		request.channelUrl = location.mpId;
		request.puName = "0.0.0.0";
		getVauUrlUIAction.sendRequest(request, new VideoUrlCallback(this));

		SourceRecord area = new SourceRecord();
		area.latitude = location.latitude;
		area.longitude = location.longitude;
		area.radius = 1000;
		// Both coordinates are strings and must parse as doubles, or this throws a
		// NumberFormatException.
		LatLng here = new LatLng(Double.parseDouble(location.latitude), Double.parseDouble(location.longitude));
		// The callback gets this point and the mpId so it can centre the map and pick out the
		// watched camera.
		getMpListForMapUIAction.execute(area, new VideoListCallback(this, here, location.mpId));
	}

	@Override
	protected void onPortrait() {
		// In landscape the map is hidden, leaving the player alone on screen; portrait shows it
		// again.
		mapView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onLandscape() {
		mapView.setVisibility(View.GONE);
	}

	@Override
	public void finish() {
		finishing = true;
		// The tick is stopped before the video, so no queued tick runs against a stopped player.
		timerHandler.removeMessages(107);
		VideoStop();
		super.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		// The map pauses before the activity's own pause, and in onDestroy it is destroyed before
		// super.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void sendCMD(int command, Bundle bundle) {
	}

	@Override
	public Handler getUIHandler() {
		return timerHandler;
	}
}
