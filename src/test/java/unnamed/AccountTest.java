package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obdenix.android.surfingeyes.FreshProcess;
import org.robolectric.shadows.ShadowToast;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.Host;
import com.obdenix.android.surfingeyes.MainFrontActivity;
import com.obdenix.android.surfingeyes.R;

@RunWith(FreshProcess.class)
public class AccountTest {
	/**
	 * The page the top activity shows; the cast fails when the top activity is not a
	 * BaseBusinessActivity.
	 */
	static Object page(Host host) {
		return ((BaseBusinessActivity) host.top()).curPage;
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * performClick reaches the view even where a finger could not, and the pump lets the app's
	 * answer reach the screen.
	 */
	static void click(Host host, int id) {
		host.top().findViewById(id).performClick();
		host.pump();
	}

	/** Where the view lies in its window. */
	static android.graphics.Rect onScreen(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}

	/**
	 * Taps the view as a user would: at its centre, through the window it lies in, so that a view
	 * with no size, off the screen or under another is not reached.
	 */
	static void tap(Host host, View view) {
		android.graphics.Rect at = onScreen(view);
		View window = view.getRootView();
		// The rect must be non-empty and end within the window's width and height, or the test
		// fails here rather than sending a tap that lands nowhere.
		assertTrue(view.isShown() && !at.isEmpty() && at.right <= window.getWidth() && at.bottom <= window.getHeight());
		long t = android.os.SystemClock.uptimeMillis();
		// A down and an up at the same centre point, 50 ms apart, make one click for whatever view
		// lies under it.
		window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
		window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
		host.pump();
	}

	static void tap(Host host, int id) {
		tap(host, host.top().findViewById(id));
	}

	static Host login(Host host, String account, String password) {
		type(host.top(), R.id.login_account_edt, account);
		type(host.top(), R.id.login_password_edt, password);
		click(host, R.id.login_txt);
		return host;
	}

	@Test
	public void wrongPasswordIsRefusedAndRightOneGetsIn() {
		Host host = Host.start();
		login(host, "13900000001", "bad");
		// A wrong password gets the ac_pa_error toast and leaves the login page in place.
		assertEquals(host.top().getString(R.string.ac_pa_error), ShadowToast.getTextOfLatestToast());
		assertTrue(page(host) instanceof LoginPage);
		login(host, "13900000001", "123456");
		assertTrue(host.top() instanceof MainFrontActivity);
		assertTrue(page(host) instanceof HelpPage2);
	}

	@Test
	public void nextStartLogsInByItself() {
		Host host = Host.start();
		((android.widget.CheckBox) host.top().findViewById(R.id.check_item)).setChecked(true);
		login(host, "13900000001", "123456");
		host.restart();
		assertTrue(host.top() instanceof MainFrontActivity);
		assertTrue(page(host) instanceof MonitorPage);
	}

	@Test
	public void registeredPhoneCanLogIn() {
		Host host = Host.start();
		click(host, R.id.regist_txt);
		type(host.top(), R.id.register_phone_num_edit, "13912345678");
		// Asking for a code before the service box is ticked keeps the register page; only after
		// ticking it does the code page come up.
		click(host, R.id.register_get_auth_code_txt);
		assertTrue(page(host) instanceof RegisterMainPage);
		click(host, R.id.register_agree_service_checkbox);
		click(host, R.id.register_get_auth_code_txt);
		assertTrue(page(host) instanceof RegisterInputCodePage);
		type(host.top(), R.id.register_inputcode_code, Host.server.authCodes.get("13912345678"));
		click(host, R.id.register_inputcode_next);
		assertTrue(page(host) instanceof RegisterUserInfoPage);
		type(host.top(), R.id.register_userinfo_name, "张三");
		click(host, R.id.register_userinfo_ok);
		// The last RegisterBackDialog among the shown dialogs holds the new account and its
		// password.
		RegisterBackDialog dialog = null;
		for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (shown instanceof RegisterBackDialog) {
				dialog = (RegisterBackDialog) shown;
			}
		}
		String account = after(dialog, R.id.register_account);
		String password = after(dialog, R.id.register_password);
		assertEquals("13912345678", account);
		dialog.findViewById(R.id.register_ok_txt).performClick();
		host.pump();
		login(host, account, password);
		assertTrue(page(host) instanceof HelpPage2);
	}

	@Test
	public void resetPasswordWorksAtNextLogin() {
		Host host = Host.start();
		click(host, R.id.login_forget_password_txt);
		type(host.top(), R.id.reset_edt, "13900000001");
		click(host, R.id.reset_get_code_txt);
		assertTrue(page(host) instanceof GetAuthCodePage);
		type(host.top(), R.id.reset_user_get_code, Host.server.authCodes.get("13900000001"));
		click(host, R.id.reset_get_code_next_step);
		assertTrue(page(host) instanceof SetPasswordPage);
		type(host.top(), R.id.set_new_password_txt, "654321");
		type(host.top(), R.id.reset_new_password_txt, "654321");
		click(host, R.id.set_password_complete);
		assertTrue(page(host) instanceof LoginPage);
		// After the reset, the old password is refused and the new one gets in.
		login(host, "13900000001", "123456");
		assertTrue(page(host) instanceof LoginPage);
		login(host, "13900000001", "654321");
		assertTrue(host.top() instanceof MainFrontActivity);
	}

	@Test
	public void guestLoginGetsIn() {
		Host host = Host.start();
		click(host, R.id.user_experience_txt);
		click(host, R.id.enter_txt);
		assertTrue(page(host) instanceof MonitorPage);
		// The guest sees two devices; the first item past the list's headers is the first device.
		assertEquals(2, DevicesTest.listed(host));
		android.widget.ListView list = (android.widget.ListView) host.top().findViewById(R.id.mobile_monitoring_lsitview);
		assertEquals("北京天安门", ((DeviceInfo) list.getItemAtPosition(list.getHeaderViewsCount())).mpName);
	}

	/** The text of a dialog's line after its label, as "初始密码：123456". */
	static String after(android.app.Dialog dialog, int id) {
		// Takes what follows the full-width colon, so "初始密码：123456" gives "123456"; with no such
		// colon, indexOf gives -1 and the whole text comes back.
		String text = ((TextView) dialog.findViewById(id)).getText().toString();
		return text.substring(text.indexOf('：') + 1);
	}
}

