/*
 * Shows traffic cameras for one city in two modes chosen by a radio group: an expandable list of
 * camera groups and a map with a marker per camera. onCreate centres the map on the city's stored
 * coordinates, loads traffic server settings into ServerConfig and starts a background start task.
 * Each background request reports back through finishProgress, which stores the result by its type
 * and posts a numbered message to handler rather than touching views itself. mVideoInfoList holds
 * every camera from the last content load, and mSearchInfoList holds the subset that the list or
 * map should show. Listener and handler classes reach private state through the static accessors
 * at the end.
 */
package com.obdenix.android.surfingeyes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppSettings;
import unnamed.CityCoordinates;
import unnamed.ContentBlock;
import unnamed.DeviceInfo;
import unnamed.AppState;
import unnamed.ItemRefresher;
import unnamed.LocationExpandableAdapter;
import unnamed.Logger;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.NamedBlock;
import unnamed.NetworkUtil;
import unnamed.ProgressLoadRunnable;
import unnamed.ProgressStartRunnable;
import unnamed.PuInfo;
import unnamed.RangeBlock;
import unnamed.ServerConfig;
import unnamed.SourceRecord;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.TrafficChildClickListener;
import unnamed.TrafficGroupClickListener;
import unnamed.TrafficMapHandler;
import unnamed.UpgradeResult;

public class TracfficMonitoringActivity extends TrafficBaseActivity implements
		android.view.View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, ItemRefresher {
	ExpandableListView.OnGroupClickListener groupClickListener;
	ExpandableListView.OnChildClickListener childClickListener;
	private static final int DEFAULT_ZOOM = 13;

	/**
	 * Holds MarkerOptions consumed by addMarkers and addMarkersToMap; nothing in this class fills
	 * it.
	 */
	public List mMarkerOptionsList;
	/**
	 * Full camera set from the last ContentBlock; name searches filter from here and never modify
	 * it.
	 */
	public List mVideoInfoList;
	/**
	 * Cameras currently shown; starts as a copy of mVideoInfoList and is replaced only by a search
	 * with at least one match.
	 */
	public List mSearchInfoList;

	/**
	 * Kept as strings because they travel as strings in the SourceRecord request and are parsed
	 * with Double.valueOf for the map camera.
	 */
	public String latitude = "28.01";
	public String longitude = "120.71";
	private int searchRadius = 1000000000;
	Handler handler;

	TextView titleLeftText;

	TextView titleCenterText;

	TextView titleRightText;

	private ProgressBar loadingBar;

	private RangeBlock groupListResponse;

	private ArrayList groups;

	private ExpandableListView groupListView;

	private NamedBlock groupDetailResponse;

	private LocationExpandableAdapter groupAdapter;
	/**
	 * Group whose detail request is pending; the NamedBlock branch of finishProgress writes
	 * channels into this index of groups.
	 */
	private int selectedGroupIndex;
	/**
	 * Set through markLoading and cleared when a NamedBlock arrives; refreshUI shows loadingBar
	 * while it is true.
	 */
	private boolean loading;

	RadioGroup modeGroup;
	RadioButton areaRadioButton;
	RadioButton mapRadioButton;
	RelativeLayout areaLayout;
	RelativeLayout mapLayout;

	LinearLayout searchLayout;
	EditText searchInput;
	TextView searchButton;

	MapView mapView;
	public AMap aMap;
	public TextView statusText;

	public CustomProgressDialog progressDialog;

	boolean initialized;
	RelativeLayout titleLayout;
	InputMethodManager inputMethodManager;

	/**
	 * Listeners and the handler take this activity in their constructors, before any view exists,
	 * so they must reach views only later through the static accessors.
	 */
	public TracfficMonitoringActivity() {
		groups = new ArrayList();
		loading = false;
		mMarkerOptionsList = new ArrayList();
		mVideoInfoList = new ArrayList();
		mSearchInfoList = new ArrayList();
		groupClickListener = new TrafficGroupClickListener(this);
		childClickListener = new TrafficChildClickListener(this);
		handler = new TrafficMapHandler(this);
	}

	private void selectGroup(int i) {
		groupListView.setSelectedGroup(i);
	}

	/**
	 * Repeats the map setup in onCreate: reuses or fetches the AMap, centres on the current
	 * coordinates at DEFAULT_ZOOM and attaches the info window adapter and both click listeners.
	 */
	private void startLoadTask() {
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		LatLng latlng = new LatLng(Double.valueOf(latitude),
				Double.valueOf(longitude));

		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng,
				DEFAULT_ZOOM));
		aMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
	}

	private void addMarkers(List list) {
		// The map is cleared only for a non-empty list, so an empty result leaves the previous
		// markers in place; the dialog is dismissed either way.
		if (list.size() > 0)
			aMap.clear();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			MarkerOptions markeroptions = (MarkerOptions) iterator.next();
			aMap.addMarker(markeroptions);
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Resource ids are looked up by name through changeTheme, so each name must exist in the
	 * theme's resources or findViewById gets an id it cannot resolve.
	 */
	private void initViews() {
		titleLeftText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_left_txt", "id"));
		titleCenterText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_center_txt", "id"));
		titleRightText = (TextView) findViewById(changeTheme.getResourceId(
				"common_title_right_txt", "id"));

		titleLayout = (RelativeLayout) findViewById(changeTheme.getResourceId(
				"common_title_rl", "id"));

		titleLayout.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId(
				"head_bg", "drawable")));
		titleLeftText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId(
				"common_title_head_back_btn", "drawable")));
		titleRightText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId(
				"common_title_head_btn", "drawable")));
		titleLeftText.setOnClickListener(this);
		titleRightText.setVisibility(View.GONE);
		titleCenterText.setText(changeTheme.getResourceId("main_layout_5", "string"));

		groupListView = (ExpandableListView) findViewById(changeTheme.getResourceId(
				"location_list", "id"));
		groupListView.setGroupIndicator(null);
		groupListView.setDivider(null);
		groupListView.setDividerHeight(0);
		groupListView.setOnGroupClickListener(groupClickListener);
		groupListView.setOnChildClickListener(childClickListener);
		groupAdapter = new LocationExpandableAdapter(this, this);
		groupListView.setAdapter(groupAdapter);

		// The loading bar uses a fixed R id rather than a themed name.
		loadingBar = (ProgressBar) findViewById(R.id.is_loadding);
		loadingBar.setVisibility(View.GONE);
		modeGroup = (RadioGroup) findViewById(changeTheme.getResourceId("group", "id"));
		areaRadioButton = (RadioButton) findViewById(changeTheme.getResourceId(
				"traffic_area", "id"));
		areaLayout = (RelativeLayout) findViewById(changeTheme.getResourceId(
				"traffic_area_layout", "id"));
		mapRadioButton = (RadioButton) findViewById(changeTheme.getResourceId(
				"traffic_map", "id"));
		mapLayout = (RelativeLayout) findViewById(changeTheme.getResourceId(
				"traffic_map_layout", "id"));

		searchLayout = (LinearLayout) findViewById(changeTheme.getResourceId(
				"traffic_search_layout", "id"));

		searchInput = (EditText) findViewById(changeTheme.getResourceId(
				"traffic_search_input", "id"));
		searchButton = (TextView) findViewById(changeTheme.getResourceId(
				"traffic_search", "id"));
		searchButton.setOnClickListener(this);

		modeGroup.setOnCheckedChangeListener(this);

		inputMethodManager = (InputMethodManager) getSystemService("input_method");

		android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// mapView must already exist, which is why onCreate builds it before calling initViews.
		mapLayout.addView(mapView, layoutParams);

	}

	public void createProgress() {
	}

	/**
	 * Drops the progress dialog and logs the message; the code i is not used and no UI state is
	 * changed.
	 */
	public void errorProgress(int i, String s) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		Logger.log("dzp", s);
	}

	/**
	 * Picks a branch by the runtime type of obj; a result of any other type only dismisses the
	 * dialog.
	 */
	public void finishProgress(Object obj) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		if (obj instanceof RangeBlock) {
			groupListResponse = (RangeBlock) obj;
			// Replaces the group list with the elements of the response, so earlier groups and
			// their channels are dropped.
			groups = groupListResponse.elements;
			Message message = Message.obtain();
			message.what = 38;
			handler.sendMessage(message);
		} else if (obj instanceof UpgradeResult) {
			Logger.log("dzp", "交通视屏登录成功请求城市分组");
		} else if (obj instanceof NamedBlock) {
			loading = false;
			groupDetailResponse = (NamedBlock) obj;
			((PuInfo) groups.get(selectedGroupIndex)).channels = groupDetailResponse.entries;
			Message message = Message.obtain();
			message.what = 39;
			handler.sendMessage(message);
		} else if (obj instanceof ContentBlock) {
			// Loads both lists from the same items, so any earlier search filter is discarded.
			ContentBlock contentInfos = (ContentBlock) obj;
			mVideoInfoList.clear();
			mSearchInfoList.clear();
			mVideoInfoList.addAll(contentInfos.items);
			mSearchInfoList.addAll(contentInfos.items);
			Message message = Message.obtain();
			message.what = 75;
			handler.sendMessage(message);
		}
	}

	private void toggleGroup(int i) {
		if (groupListView.isGroupExpanded(i))
			groupListView.collapseGroup(i);
		else
			groupListView.expandGroup(i);
	}

	/**
	 * Checks connectivity before opening the player; offline, only a toast is shown and no
	 * activity starts.
	 */
	public void goToTrafficPlayer(DeviceInfo device) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			Intent intent = new Intent();
			intent.setClass(this, TrafficMonitorMediaPlayActivity.class);
			intent.putExtra("monitor_media_play", device);
			this.startActivity(intent);

		} else {
			ToastUtil.show(this,
					changeTheme.getResourceId(
							"comm_not_net", "string"));
		}
	}

	public void onCheckedChanged(RadioGroup group, int checkId) {
		switch (checkId) {
		// Area mode hides the soft keyboard and the search bar along with the map.
		case R.id.traffic_area:
				ToastUtil.hideSoftInput(inputMethodManager, searchInput);
				searchLayout.setVisibility(View.GONE);
				areaLayout.setVisibility(View.VISIBLE);
				mapLayout.setVisibility(View.GONE);
			break;
		// Map mode issues a fresh location request on each selection, so switching back and forth
		// reloads the cameras.
		case R.id.traffic_map:
			if (progressDialog == null) {
				progressDialog = CustomProgressDialog.newInstance(this);
			}
			progressDialog.show();
			areaLayout.setVisibility(View.GONE);
			mapLayout.setVisibility(View.VISIBLE);
			searchLayout.setVisibility(View.VISIBLE);
			SourceRecord request = new SourceRecord();
			request.latitude = latitude;
			request.longitude = longitude;
			request.radius = searchRadius;
			new Thread(new ProgressLoadRunnable(this, request)).start();
			break;
		}
	}

	public void onClick(View v) {
		if (v == titleLeftText) {
			this.onBackPressed();
		} else if(v == searchButton){
			// Blank input stops here before the dialog opens, so no dialog is left showing.
			if (!StringUtil.isNotEmpty(searchInput.getText().toString())) {
				ToastUtil.show(this, "请输入查询地点");
				return;
			}
			ToastUtil.hideSoftInput(inputMethodManager, searchInput);
			if (progressDialog == null) {
				progressDialog = CustomProgressDialog.newInstance(this);
			}
			progressDialog.show();
			String videoName = searchInput.getText().toString();
			ArrayList arraylist;
			arraylist = new ArrayList();
			DeviceInfo videoInfo;
			Iterator iterator = mVideoInfoList.iterator();
			while (iterator.hasNext()) {
				videoInfo = (DeviceInfo) iterator.next();
				// Plain substring match, case-sensitive: a camera named "North Gate 2" matches
				// "Gate" but not "gate".
				if (videoInfo.mpName.contains(videoName))
					arraylist.add(videoInfo);
			}

			// With no match mSearchInfoList is kept as is and a different message is sent, so the
			// last results stay visible.
			if (arraylist.size() > 0) {
				mSearchInfoList.clear();
				mSearchInfoList.addAll(arraylist);
				Message message = new Message();
				message.what = 76;
				handler.sendMessage(message);
			} else {
				Message message = new Message();
				message.what = 77;
				handler.sendMessage(message);
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.traffic_watch_page);

		Bundle bundle = getIntent().getExtras();
		// Precondition: the "cityname" extra must be a key in CityCoordinates.coordinatesByCity,
		// since the array is used without a null check; index 0 is latitude and index 1 longitude.
		Double[] coordinates = (Double[]) CityCoordinates.coordinatesByCity.get(bundle
				.getString("cityname"));
		latitude = coordinates[0].toString();
		longitude = coordinates[1].toString();

		// MapView.onCreate must receive the saved state before getMap is called and before the
		// view is placed in the layout.
		mapView = new MapView(this);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		LatLng latlng = new LatLng(Double.valueOf(latitude),
				Double.valueOf(longitude));

		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, DEFAULT_ZOOM));
		aMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		initViews();

		// The start task runs only after ServerConfig is filled, so it sees the stored account,
		// password and address.
		AppState.flagE = true;
		// Load the traffic server settings from the stored preferences
		ServerConfig.reset();
		ServerConfig.authUser = AppSettings.getInstance(TracfficMonitoringActivity.this)
				.getTrafficAccount();
		ServerConfig.customEndpoint = AppSettings.getInstance(TracfficMonitoringActivity.this)
				.getTrafficPassword();
		ServerConfig.serviceUrl = AppSettings.getInstance(TracfficMonitoringActivity.this)
				.getTrafficAddrUrl();
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.newInstance(this);
		}
		progressDialog.show();
		new Thread(new ProgressStartRunnable(this)).start();
	}

	/**
	 * Forwards the lifecycle call so the map view releases its resources before the activity goes
	 * away.
	 */
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	public void onInfoWindowClick(Marker marker) {
		// Markers are matched to cameras by title, so two cameras with the same name cannot be
		// told apart.
		String videoName = marker.getTitle();
		DeviceInfo videoInfo;
		videoInfo = new DeviceInfo();
		videoInfo.mpName = videoName;
		// The last entry with a matching title is played
		for (Iterator iterator = mVideoInfoList.iterator(); iterator.hasNext();) {

			DeviceInfo videoInfo1 = (DeviceInfo) iterator.next();
			if (!videoInfo1.mpName.equals(videoName))
				continue;
			videoInfo = videoInfo1;
		}

		// If no camera matched, the player gets a new DeviceInfo carrying only the name.
		Intent intent = new Intent();
		intent.setClass(this, TrafficMonitorMediaPlayActivity.class);
		intent.putExtra("monitor_media_play", videoInfo);
		startActivity(intent);
	}

	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	/**
	 * Same lookup as onInfoWindowClick for a given title: the last camera with that exact name,
	 * else a DeviceInfo holding only the name.
	 */
	private void playVideoByTitle(String title) {
		String videoName = title;
		DeviceInfo videoInfo;
		videoInfo = new DeviceInfo();
		videoInfo.mpName = videoName;
		for (Iterator iterator = mVideoInfoList.iterator(); iterator.hasNext();) {

			DeviceInfo videoInfo1 = (DeviceInfo) iterator.next();
			if (!videoInfo1.mpName.equals(videoName))
				continue;
			videoInfo = videoInfo1;
		}

		Intent intent = new Intent();
		intent.setClass(this, TrafficMonitorMediaPlayActivity.class);
		intent.putExtra("monitor_media_play", videoInfo);
		startActivity(intent);
	}

	/**
	 * Same filtering as the search button in onClick, without the dialog or the empty-input check.
	 */
	private void searchVideos(String videoName) {
		ArrayList arraylist;
		arraylist = new ArrayList();
		Iterator iterator = mVideoInfoList.iterator();
		DeviceInfo videoInfo;
		while (iterator.hasNext()) {
			videoInfo = (DeviceInfo) iterator.next();
			if (videoInfo.mpName.contains(videoName))
				arraylist.add(videoInfo);
		}

		if (arraylist.size() > 0) {
			mSearchInfoList.clear();
			mSearchInfoList.addAll(arraylist);
			Message message = new Message();
			message.what = 76;
			handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 77;
			handler.sendMessage(message);
		}
	}

	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	protected void onResume() {
		// Settings are read again on each resume, so values changed while another screen was open
		// are in effect when requests resume.
		ServerConfig.reset();
		ServerConfig.authUser = AppSettings.getInstance(TracfficMonitoringActivity.this)
				.getTrafficAccount();
		ServerConfig.customEndpoint = AppSettings.getInstance(TracfficMonitoringActivity.this)
				.getTrafficPassword();
		ServerConfig.serviceUrl = AppSettings.getInstance(TracfficMonitoringActivity.this)
				.getTrafficAddrUrl();
		mapView.onResume();
		super.onResume();
	}

	/**
	 * Called by list code for group position: an expanded group shows clickView and hides
	 * iconView, a collapsed one the reverse.
	 */
	public void refreshUI(int position, View clickView, View iconView,
			View textView) {
		if (groupListView.isGroupExpanded(position)) {
			clickView.setVisibility(View.VISIBLE);
			iconView.setVisibility(View.INVISIBLE);
		} else {
			clickView.setVisibility(View.INVISIBLE);
			iconView.setVisibility(View.VISIBLE);
		}
		if (loading)
			loadingBar.setVisibility(View.VISIBLE);
		else
			loadingBar.setVisibility(View.GONE);
	}

	/**
	 * Static accessors let the listener and handler classes set or read private fields; each acts
	 * on the given activity only.
	 */
	public static int setSelectedIndex(TracfficMonitoringActivity tracfficMonitoringActivity, int idx) {
		tracfficMonitoringActivity.selectedGroupIndex = idx;
		return idx;
	}

	// Always marks the activity as loading, whatever flag is passed
	public static boolean markLoading(TracfficMonitoringActivity tracfficMonitoringActivity, boolean flag) {
		tracfficMonitoringActivity.loading = true;
		return true;
	}

	public static ExpandableListView getGroupListView(TracfficMonitoringActivity tracfficMonitoringActivity) {
		return tracfficMonitoringActivity.groupListView;
	}

	public static ArrayList getGroups(TracfficMonitoringActivity tracfficMonitoringActivity) {
		return tracfficMonitoringActivity.groups;
	}

	public static LocationExpandableAdapter getGroupAdapter(TracfficMonitoringActivity tracfficMonitoringActivity) {
		return tracfficMonitoringActivity.groupAdapter;
	}

	public static void setGroupSelection(TracfficMonitoringActivity tracfficMonitoringActivity, int idx) {
		tracfficMonitoringActivity.groupListView.setSelectedGroup(idx);
	}

	public static void toggleGroupOnView(TracfficMonitoringActivity tracfficMonitoringActivity, int idx) {
		if (tracfficMonitoringActivity.groupListView.isGroupExpanded(idx))
			tracfficMonitoringActivity.groupListView.collapseGroup(idx);
		else
			tracfficMonitoringActivity.groupListView.expandGroup(idx);
	}

	/**
	 * Static form of addMarkers for callers outside the class; same rule that an empty list keeps
	 * the old markers.
	 */
	public static void addMarkersToMap(TracfficMonitoringActivity tracfficMonitoringActivity, List list) {
		if (list.size() > 0)
			tracfficMonitoringActivity.aMap.clear();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			MarkerOptions markeroptions = (MarkerOptions) iterator.next();
			tracfficMonitoringActivity.aMap.addMarker(markeroptions);
		}

		if (tracfficMonitoringActivity.progressDialog != null) {
			tracfficMonitoringActivity.progressDialog.dismiss();
			tracfficMonitoringActivity.progressDialog = null;
		}
	}
}
