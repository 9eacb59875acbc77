/*
 * Drives the demo camera screens reached from the device list's side menu: the city camera list,
 * liking a camera and finding it in the liked tab, playing, the traffic-protection countdown,
 * leaving with back, recording to a file, and switching proportion across rotation. The helpers
 * chain: demo opens the demo list, cameras finds its grid, and play or likeAndShowLiked act on a
 * camera row, so each test starts from a logged-in device list. Waits on asynchronous playback go
 * through host.until, and single steps through host.pump.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.AccountTest.click;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.FreshProcess;
import com.obdenix.android.surfingeyes.Host;
import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;
import com.obdenix.android.surfingeyes.R;

@RunWith(FreshProcess.class)
public class DemoTest {
	/** The demo cameras, from the side menu of the device list. */
	static Host demo() {
		Host host = DevicesTest.home();
		click(host, R.id.reside_expri);
		assertTrue(host.top() instanceof ExperienceActivity);
		return host;
	}

	static GridView cameras(Host host) {
		// Looked up in whichever activity is on top, so it is only valid while the demo list is
		// showing.
		return (GridView) host.top().findViewById(R.id.experience_gv);
	}

	/** Opens the demo player of the first camera. */
	static MonitorMediaPlayExpriActivity play(Host host) {
		GridView grid = cameras(host);
		// The click goes to the image inside a freshly built row, which carries the adapter's
		// listeners for camera 0.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.experience_img).performClick();
		host.pump();
		// Fails the cast if the click did not bring the demo player to the top.
		return host.top(MonitorMediaPlayExpriActivity.class);
	}

	/** Likes the demo list's camera at the given place and shows the liked tab of the device list. */
	static GridView likeAndShowLiked(Host host, int camera) {
		GridView grid = cameras(host);
		// Pressing the like text on the row, then back, returns to the device list where the liked
		// tab can be opened.
		grid.getAdapter().getView(camera, null, grid).findViewById(R.id.exprience_like_txt).performClick();
		host.pump();
		host.top().onBackPressed();
		host.pump();
		click(host, R.id.my_liked);
		return (GridView) host.top().findViewById(R.id.like_gv);
	}

	@Test
	public void guestListShowsACitysCameras() {
		Host host = demo();
		GridView grid = cameras(host);
		// Two demo cameras are listed, the first named as the server gives it.
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("北京天安门", ((DeviceInfo) grid.getAdapter().getItem(0)).mpName);
	}

	@Test
	public void likedCameraShowsInTheLikedTabUntilUnliked() {
		Host host = demo();
		assertEquals(1, likeAndShowLiked(host, 0).getAdapter().getCount());
		click(host, R.id.reside_expri);
		GridView grid = cameras(host);
		// A second press on the same camera's like text removes the like.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.exprience_like_txt).performClick();
		host.pump();
		host.top().onBackPressed();
		host.pump();
		// Another tab is chosen first so that choosing the liked tab again shows it anew, now with
		// no cameras.
		click(host, R.id.my_video);
		click(host, R.id.my_liked);
		assertEquals(0, ((GridView) host.top().findViewById(R.id.like_gv)).getAdapter().getCount());
	}

	@Test
	public void likedCameraPlaysFromTheLikedTab() {
		Host host = demo();
		GridView liked = likeAndShowLiked(host, 1);
		liked.getAdapter().getView(0, null, liked).findViewById(R.id.experience_img).performClick();
		host.pump();
		MonitorMediaPlayExpriActivity player = host.top(MonitorMediaPlayExpriActivity.class);
		assertTrue(host.until(() -> MonitorMediaPlayExpriActivity.isPlaying(player)));
		// One more pump after playback starts checks the player stays open and on top rather than
		// closing itself.
		host.pump();
		assertTrue(host.top() == player && !player.isFinishing());
	}

	@Test
	public void withTrafficProtectionTheRemainingTimeCountsDown() {
		Host host = demo();
		// Set before the player opens so it is in force when playback starts.
		AppSettings.getInstance(host.top()).setThreeTimeExitPlay(true);
		play(host);
		android.widget.TextView remaining = (android.widget.TextView) host.top().findViewById(R.id.media_player_surplus_time_txt);
		assertTrue(remaining.isShown());
		// The countdown must sit wholly below the title bar on screen, not under it.
		assertTrue(AccountTest.onScreen(remaining).top >= AccountTest.onScreen(host.top().findViewById(R.id.common_title_rl)).bottom);
		// The digits after the label read 2 minutes and 50-odd seconds, so the clock has started
		// and ticked down.
		assertTrue(host.until(() -> remaining.getText().toString().startsWith("剩余时间: 00:02:5")));
	}

	@Test
	public void backLeavesTheDemoPlayer() {
		Host host = demo();
		MonitorMediaPlayExpriActivity player = play(host);
		assertTrue(host.until(() -> MonitorMediaPlayExpriActivity.isPlaying(player)));
		AccountTest.tap(host, R.id.common_title_left_txt);
		assertTrue(host.until(() -> host.top() instanceof ExperienceActivity));
	}

	@Test
	public void recordingShowsItsCounterBelowTheTitleAndWritesAMovie() {
		Host host = demo();
		MonitorMediaPlayExpriActivity player = play(host);
		assertTrue(host.until(() -> MonitorMediaPlayExpriActivity.isPlaying(player)));
		AccountTest.tap(host, R.id.camera_float);
		android.view.View counter = player.findViewById(R.id.camara_layout_time);
		assertTrue(counter.isShown());
		assertTrue(AccountTest.onScreen(counter).top >= AccountTest.onScreen(player.findViewById(R.id.common_title_rl)).bottom);
		// Recordings go to the cut folder, under the logged-in user and the playing camera's id;
		// exactly one file ending in .mov must appear there.
		java.io.File dir = new java.io.File(AppSettings.cutDir, ServerConfig.authUser + "/" + MonitorMediaPlayExpriActivity.getCurrentDevice(player).mpId);
		assertTrue(host.until(() -> dir.list() != null && dir.list().length == 1 && dir.list()[0].endsWith(".mov")));
	}

	@Test
	public void demoPlayerStartsSwitchesProportionAndTurnsBack() {
		Host host = demo();
		MonitorMediaPlayExpriActivity player = play(host);
		assertTrue(host.until(() -> MonitorMediaPlayExpriActivity.isPlaying(player)));
		android.view.View title = player.findViewById(R.id.common_title_rl);
		int titleHeight = title.getHeight();
		// The title height is saved before rotating so it can be compared after rotating back.
		host.rotate(true);
		// The host tells a surface its size once it is laid out, as Android's window manager does.
		android.view.SurfaceView surface = MonitorMediaPlayExpriActivity.getSurface(player);
		org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = org.robolectric.Shadows.shadowOf(surface).getFakeSurfaceHolder();
		for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
			// Width and height are passed as screen height and width, the landscape size after the
			// turn.
			callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, ScreenUtil.screenHeight, ScreenUtil.screenWidth);
		}
		// The first press toasts one proportion and the second toasts the other; after the second
		// the play area is as wide as the screen's height, which is the landscape width.
		click(host, R.id.common_title_right_txt);
		assertEquals("适应屏幕", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		click(host, R.id.common_title_right_txt);
		assertEquals("全屏", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(ScreenUtil.screenHeight, MonitorMediaPlayExpriActivity.getPlayLayout(player).getLayoutParams().width);
		host.rotate(false);
		assertTrue(title.isShown());
		// After turning back, the title bar is shown again at the height it had before.
		assertEquals(titleHeight, title.getHeight());
	}
}
