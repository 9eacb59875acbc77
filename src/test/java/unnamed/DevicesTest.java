/*
 * Covers the device list after login: the first-login guide, pull-to-refresh picking up a device
 * added on Host.server, the side menu pages, adding a device by typed serial or scanned QR code
 * and configuring its Wi-Fi, a refused serial, arming, and leaving with back. home() is the
 * starting point of most tests here and of the other test classes; onWifi and pullDown set up the
 * phone's network and perform the refresh gesture. Device counts are checked both on screen
 * through listed and on the server's account record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.AccountTest.click;
import static unnamed.AccountTest.login;
import static unnamed.AccountTest.page;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdenix.android.surfingeyes.FreshProcess;
import com.obdenix.android.surfingeyes.Host;
import com.obdenix.android.surfingeyes.R;

@RunWith(FreshProcess.class)
public class DevicesTest {
	/** Logged in as the stand-in's account, past the first-login guide, on the device list. */
	static Host home() {
		// The guide page's enter button leads on to the device list.
		Host host = login(Host.start(), "13900000001", "123456");
		click(host, R.id.enter_txt);
		return host;
	}

	static int listed(Host host) {
		ListView list = (ListView) host.top().findViewById(R.id.mobile_monitoring_lsitview);
		// Header and footer views of the pull-refresh list are counted by its adapter, so they are
		// subtracted.
		return list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
	}

	/** Puts the phone on the Wi-Fi network "home" (WPA2), as the host's network settings would. */
	static void onWifi(Host host) {
		// Marks Wi-Fi as the active, connected network for code that asks ConnectivityManager.
		org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) host.top().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
						android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
		// The WifiManager comes from the application context, the context the app's own lookups
		// are assumed to use.
		android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) host.top().getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
		android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
		org.robolectric.Shadows.shadowOf(info).setSSID("home");
		org.robolectric.Shadows.shadowOf(wifi).setConnectionInfo(info);
		// The scan result has the same SSID as the connection, so the network in use can be
		// matched to a scan entry that gives its security type.
		android.net.wifi.ScanResult network = new android.net.wifi.ScanResult();
		network.SSID = "home";
		network.capabilities = "[WPA2-PSK-CCMP]";
		org.robolectric.Shadows.shadowOf(wifi).setScanResults(java.util.Collections.singletonList(network));
	}

	/**
	 * A finger drag from y = 10 to y = 500 in steps at 0, 50, 100 and 150 ms, far enough to pass
	 * the pull threshold and start a refresh; pump then lets the reply arrive.
	 */
	static void pullDown(Host host, View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 500, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 500, 0));
		host.pump();
	}

	@Test
	public void firstLoginGuideEndsOnTheList() {
		Host host = login(Host.start(), "13900000001", "123456");
		assertTrue(page(host) instanceof HelpPage2);
		click(host, R.id.enter_txt);
		assertTrue(page(host) instanceof MonitorPage);
	}

	@Test
	public void listShowsDevicesAndRefreshShowsOneAdded() {
		Host host = home();
		// The account starts with two devices; the third is added on the server only, so only a
		// refresh can show it.
		assertEquals(2, listed(host));
		Host.server.addDevice(Host.server.accounts.get("13900000001"), "SN0000000009", "厨房");
		pullDown(host, host.top().findViewById(R.id.mobile_pullrefresh));
		assertEquals(3, listed(host));
	}

	@Test
	public void secondPullRefreshesAgain() {
		Host host = home();
		// A first refresh runs before the device is added, so the second pull checks that refresh
		// works again.
		pullDown(host, host.top().findViewById(R.id.mobile_pullrefresh));
		Host.server.addDevice(Host.server.accounts.get("13900000001"), "SN0000000009", "厨房");
		pullDown(host, host.top().findViewById(R.id.mobile_pullrefresh));
		assertEquals(3, listed(host));
	}

	@Test
	public void sideMenuOpensEachPage() {
		Host host = home();
		// The title's left button opens the side menu; each entry is then clicked in turn and its
		// page checked.
		click(host, R.id.common_title_left_txt);
		click(host, R.id.reside_mess);
		assertTrue(page(host) instanceof AlarmNoticePage);
		click(host, R.id.reside_photo);
		assertTrue(page(host) instanceof PhotoPage);
		click(host, R.id.reside_setting);
		assertTrue(page(host) instanceof ResideMenuPage);
		click(host, R.id.reside_arm);
		assertTrue(page(host) instanceof ArmPage);
		click(host, R.id.reside_home);
		assertTrue(page(host) instanceof MonitorPage);
		click(host, R.id.reside_expri);
		assertTrue(host.top() instanceof com.obdenix.android.surfingeyes.ExperienceActivity);
	}

	@Test
	public void deviceAddedBySerialIsConfiguredAndListed() {
		Host host = home();
		onWifi(host);
		click(host, R.id.common_title_right_txt);
		assertTrue(page(host) instanceof AddDevicePage);
		// With an empty serial, OK only toasts the serial-empty message and the page does not
		// change.
		click(host, R.id.device_ok);
		assertEquals(host.top().getString(R.string.device_serial_un_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		AccountTest.type(host.top(), R.id.device_serial_edit_tv, "SN0000000077");
		AccountTest.type(host.top(), R.id.device_name_edit_tv, "阳台");
		AccountTest.tap(host, R.id.device_ok);
		assertTrue(page(host) instanceof WifiSetupPage);
		// The first Wi-Fi step goes on to the second, which takes the password for the network set
		// by onWifi.
		click(host, R.id.wifi_one_next);
		assertTrue(page(host) instanceof WifiSetupPage2);
		AccountTest.type(host.top(), R.id.pass_txt, "secret");
		click(host, R.id.wifi_two_next);
		// Configuration completes in the background, so the success page is waited for.
		assertTrue(host.until(() -> page(host) instanceof ConfigSuccessPage));
		click(host, R.id.common_title_left_txt);
		assertTrue(page(host) instanceof MonitorPage);
		// Back from the success page returns to the list, which now includes the new device.
		assertEquals(3, listed(host));
	}

	@Test
	public void takenSerialIsRefusedWithTheServersMessage() {
		Host host = home();
		onWifi(host);
		click(host, R.id.common_title_right_txt);
		// This serial is already registered on the server, so OK shows the server's refusal and
		// stays on the add page.
		AccountTest.type(host.top(), R.id.device_serial_edit_tv, "SN010000001");
		AccountTest.type(host.top(), R.id.device_name_edit_tv, "阳台");
		click(host, R.id.device_ok);
		assertEquals("该设备已被添加", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(page(host) instanceof AddDevicePage);
	}

	@Test
	public void deviceAddedByQrCodeIsListed() throws Exception {
		Host host = home();
		// The camera feature must be reported, or the scan button has no camera to open.
		org.robolectric.Shadows.shadowOf(host.top().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
		click(host, R.id.common_title_right_txt);
		AccountTest.tap(host, R.id.device_serial_addimg);
		// The first scan is abandoned with back, which must return to the add page before the
		// second scan.
		AccountTest.tap(host, R.id.common_title_left_txt);
		assertTrue(page(host) instanceof AddDevicePage);
		AccountTest.tap(host, R.id.device_serial_addimg);
		com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity scanner = host.top(com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity.class);
		android.hardware.Camera camera = com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity.getCamera(scanner);
		android.hardware.Camera.Parameters parameters = camera.getParameters();
		// The preview size must match the 200 by 200 frame built below, or the scanner reads the
		// bytes with the wrong width.
		parameters.setPreviewSize(200, 200);
		camera.setParameters(parameters);
		com.google.zxing.common.BitMatrix qr = new com.google.zxing.qrcode.QRCodeWriter().encode("SN0000000088", com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
		// An NV21 preview frame is width × height luminance bytes followed by half as many chroma
		// bytes: 200 × 200 × 3 / 2 = 60000 bytes. Only the luminance plane is filled, dark modules
		// as 0 and light ones as 255, in row-major order.
		byte[] frame = new byte[200 * 200 * 3 / 2];
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				frame[y * 200 + x] = (byte) (qr.get(x, y) ? 0 : 255);
			}
		}
		// The frame is handed straight to the scanner's preview callback, as the camera would
		// deliver it.
		scanner.onPreviewFrame(frame, camera);
		host.pump();
		assertEquals("SN0000000088", ((android.widget.TextView) host.top().findViewById(R.id.device_serial_edit_tv)).getText().toString());
		AccountTest.type(host.top(), R.id.device_name_edit_tv, "车库");
		click(host, R.id.device_ok);
		assertTrue(page(host) instanceof WifiSetupPage);
		// The name is saved on the server as the account's third device once OK is pressed, before
		// Wi-Fi setup.
		assertEquals("车库", Host.server.accounts.get("13900000001").devices.get(2).name);
	}

	@Test
	public void armingChangesTheDeviceOnTheServer() {
		Host host = home();
		click(host, R.id.reside_arm);
		android.widget.ListAdapter adapter = ((ListView) host.top().findViewById(R.id.alarm_control_listView)).getAdapter();
		// Row 1 is the row for the account's first device, as the server check below shows.
		View row = adapter.getView(1, null, (ListView) host.top().findViewById(R.id.alarm_control_listView));
		row.findViewById(R.id.right_img).performClick();
		host.pump();
		// Status "1" is the value the server holds once the device is armed.
		assertEquals("1", Host.server.accounts.get("13900000001").devices.get(0).alarmStatus);
	}

	@Test
	public void backTwiceWithinThreeSecondsLeaves() {
		Host host = home();
		// The first back only toasts the press-again hint and leaves the activity running.
		host.top().onBackPressed();
		assertEquals(host.top().getString(R.string.repressed_to_background), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(!host.top().isFinishing());
		host.top().onBackPressed();
		// A second back right away finishes the activity.
		assertTrue(host.top().isFinishing());
	}
}
