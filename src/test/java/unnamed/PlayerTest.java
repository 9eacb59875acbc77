/*
 * Drives the camera player screen end to end and checks each effect on the StandInServer's record
 * for account 13900000001 and its first device, read through camera(). The helpers build on each
 * other: player() goes home and opens the first device row, live() then switches to Wi‑Fi and
 * presses play, and menu() picks an item from the player's device grid. Tests that need video
 * first wait for a frame count above zero through host.until, then act on the screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.AccountTest.click;
import static unnamed.AccountTest.page;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdenix.android.surfingeyes.FreshProcess;
import com.obdenix.android.surfingeyes.Host;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

import standin.StandInServer;

@RunWith(FreshProcess.class)
public class PlayerTest {
	/** The player of the account's first camera, not yet playing. */
	static Host player() {
		return openFirst(DevicesTest.home());
	}

	/** Opens the player of the first camera in the device list. */
	static Host openFirst(Host host) {
		// Asks the adapter for a fresh view of row 0 instead of using a laid-out child, so the
		// click reaches the listener the adapter sets on it. This assumes the device list holds at
		// least one device.
		ListView list = (ListView) host.top().findViewById(R.id.mobile_monitoring_lsitview);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.monitoring_picture_layout_rl).performClick();
		// Pumps before returning, so callers that use host.top() see the screen that the click
		// opened.
		host.pump();
		return host;
	}

	/** The live view of the account's first camera, opened from the device list. */
	static Host live() {
		Host host = player();
		// Wi‑Fi is set before play is pressed. On mobile data the app shows a prompt instead, as
		// the next-but-one test checks.
		DevicesTest.onWifi(host);
		click(host, R.id.monitor_player_img);
		return host;
	}

	@Test
	public void liveViewShowsFrames() {
		Host host = live();
		MonitorMediaPlayActivity player = host.top(MonitorMediaPlayActivity.class);
		// Looks the activity up once and captures it in the lambda, so each poll reads the frame
		// count of that same player.
		assertTrue(host.until(() -> MonitorMediaPlayActivity.getFrameCount(player) > 0));
	}

	@Test
	public void onMobileDataPlayAsksFirstAndCancelPlaysNothing() {
		Host host = player();
		// Sets the active network to a connected TYPE_MOBILE network, so pressing play must raise
		// the no_wifi_view_video prompt. Cancelling it must leave the frame count at 0.
		org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) host.top().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
						android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
		click(host, R.id.monitor_player_img);
		android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals(host.top().getString(R.string.no_wifi_view_video), ((TextView) prompt.findViewById(R.id.dialog_content)).getText().toString());
		prompt.findViewById(R.id.cancel).performClick();
		host.pump();
		assertEquals(0, MonitorMediaPlayActivity.getFrameCount(host.top(MonitorMediaPlayActivity.class)));
	}

	@Test
	public void landscapePtzReachesTheServerAndPortraitBringsBackTheTitle() {
		Host host = live();
		host.until(() -> MonitorMediaPlayActivity.getFrameCount(host.top(MonitorMediaPlayActivity.class)) > 0);
		// The controls ending in _land are looked up only after rotating to landscape.
		host.rotate(true);
		View up = host.top().findViewById(R.id.cloud_angle_up_land);
		long t = android.os.SystemClock.uptimeMillis();
		// One press is a down and an up 100 ms apart at the same point. The wait below needs at
		// least two PTZ commands recorded by the server from that single press.
		up.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		up.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(host.until(() -> Host.server.ptzCommands.size() >= 2));
		host.rotate(false);
		View title = host.top().findViewById(R.id.common_title_rl);
		// A title that is shown but has an empty on-screen rectangle would still fail here.
		assertTrue(title.isShown() && !AccountTest.onScreen(title).isEmpty());
	}

	@Test
	public void recordCounterMoves() {
		Host host = live();
		host.until(() -> MonitorMediaPlayActivity.getFrameCount(host.top(MonitorMediaPlayActivity.class)) > 0);
		click(host, R.id.camera_float);
		TextView counter = MonitorMediaPlayActivity.getCameraTimeText(host.top(MonitorMediaPlayActivity.class));
		for (int control : new int[] { R.id.cloud_angle_up_land, R.id.cloud_angle_right_land, R.id.cloud_lens_enlarge_land, R.id.cloud_lens_reduce_land }) {
			// The record counter must not overlap any of the four landscape controls.
			assertTrue(!android.graphics.Rect.intersects(AccountTest.onScreen(counter), AccountTest.onScreen(host.top().findViewById(control))));
		}
		// Passes once the counter text has moved away from "00:00".
		assertTrue(host.until(() -> !"00:00".equals(counter.getText().toString())));
	}

	@Test
	public void snapshotIsSavedAsAPicture() {
		Host host = live();
		host.until(() -> MonitorMediaPlayActivity.getFrameCount(host.top(MonitorMediaPlayActivity.class)) > 0);
		click(host, R.id.img_cut);
		// Snapshots are expected under cutDir/<account>/<device id>. list() is null while the
		// folder does not exist, so the wait holds until exactly one file is there.
		java.io.File dir = new java.io.File(AppSettings.cutDir, "13900000001/PU000000000000000101");
		assertTrue(host.until(() -> dir.list() != null && dir.list().length == 1));
	}

	/** Chooses the item of the player's device menu whose action is the given one. */
	static Host menu(Host host, int action) {
		// Matches action against each IconItem's resId and clicks every match, passing the
		// position as both position and id. If nothing matches, it only pumps.
		android.widget.GridView grid = (android.widget.GridView) host.top().findViewById(R.id.monitor_player_item_gv);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((IconItem) grid.getAdapter().getItem(i)).resId == action) {
				grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			}
		}
		return host.pump();
	}

	/**
	 * Opens the time picker behind field, sets hour:00 and confirms. For example, hour 8 on
	 * R.id.time0 is expected to read "08:00".
	 */
	static void pickTime(Host host, int field, int hour) {
		click(host, field);
		android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		dialog.updateTime(hour, 0);
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		host.pump();
	}

	static StandInServer.Device camera() {
		// Reads the server's live record, so assertions see whatever the app's requests changed.
		return Host.server.accounts.get("13900000001").devices.get(0);
	}

	@Test
	public void renameShowsInTheList() {
		Host host = menu(player(), 1);
		assertTrue(page(host) instanceof DeviceDetailWatchPage);
		AccountTest.tap(host, R.id.name_rl);
		// An empty name must be refused with the device_name_no_empty toast before a real name is
		// saved.
		AccountTest.type(host.top(), R.id.modify_device_name, "");
		click(host, R.id.modify_device_save);
		assertEquals(host.top().getString(R.string.device_name_no_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		AccountTest.type(host.top(), R.id.modify_device_name, "书房");
		click(host, R.id.modify_device_save);
		assertEquals("书房", camera().name);
		// The new name must reach both the server and the local map-info record.
		assertEquals("书房", BaseRequestHandler.userMapInfoDao.findMapInfo(camera().mpId).mpName);
		// Backs out one page at a time, however deep the rename left it, until the device list
		// shows.
		while (!(page(host) instanceof MonitorPage)) {
			host.top().onBackPressed();
			host.pump();
		}
		ListView list = (ListView) host.top().findViewById(R.id.mobile_monitoring_lsitview);
		assertEquals("书房", ((DeviceInfo) list.getAdapter().getItem(0)).mpName);
	}

	@Test
	public void serialChangeReachesTheServer() {
		Host host = menu(player(), 1);
		AccountTest.tap(host, R.id.seria_rl);
		assertTrue(page(host) instanceof DeviceSnPage);
		AccountTest.type(host.top(), R.id.modify_device_pusn, "SN0000000055");
		click(host, R.id.modify_device_pusn_save);
		assertEquals("SN0000000055", camera().puSn);
	}

	@Test
	public void scheduleIsSaved() {
		Host host = menu(player(), 2);
		assertTrue(page(host) instanceof DeviceEditPage);
		pickTime(host, R.id.time0, 8);
		pickTime(host, R.id.time1, 18);
		// Clears the later time slots, so only the first start/end pair is checked below.
		click(host, R.id.time2_3_clear_txt);
		click(host, R.id.common_title_right_txt);
		assertEquals("08:00", camera().alarmTimes.get(0).get("startTime1"));
		assertEquals("18:00", camera().alarmTimes.get(0).get("endTime1"));
		// Reopens the schedule from the list to check that the saved times are shown again, and
		// that the cleared slot reads empty.
		menu(openFirst(host), 2);
		assertEquals("08:00", ((TextView) host.top().findViewById(R.id.time0)).getText().toString());
		assertEquals("", ((TextView) host.top().findViewById(R.id.time2)).getText().toString());
	}

	@Test
	public void wifiChoiceIsSaved() {
		Host host = menu(player(), 4);
		assertTrue(page(host) instanceof WifiConfigPage);
		ListView list = (ListView) host.top().findViewById(R.id.wirless_page_list);
		// Picks the second network row. The server is expected to save its ssid as "office" with
		// the password typed into the dialog.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		host.pump();
		android.app.Dialog password = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((TextView) password.findViewById(R.id.wifi_edit)).setText("secret");
		AccountTest.tap(host, password.findViewById(R.id.confirm));
		assertEquals("office", camera().ssid);
		assertEquals("secret", camera().wifiPassword);
	}

	@Test
	public void sdCardIsFormatted() {
		Host host = player();
		// Marks the first card's third field as "1.0" before the page opens, so formatting must
		// visibly change it to "29.5".
		camera().sdcards.get(0)[2] = "1.0";
		menu(host, 7);
		assertTrue(page(host) instanceof SdCardManagePage);
		ListView cards = (ListView) host.top().findViewById(R.id.sd_manager_list);
		cards.getAdapter().getView(0, null, cards).findViewById(R.id.sd_checkbox).performClick();
		click(host, R.id.sd_bottom_txt);
		assertEquals("29.5", camera().sdcards.get(0)[2]);
	}

	@Test
	public void qualityChoiceIsSaved() {
		Host host = player();
		click(host, R.id.quality_choose);
		// The quality list lives in a popup window, found through the application's latest popup.
		// Row 2 is expected to store quality id "3".
		View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView list = (ListView) popup.findViewById(R.id.device_quality_choose_listView);
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		host.pump();
		assertEquals("3", camera().qualityId);
	}
}
