/*
 * Walks the settings reached from the side menu: the personal centre's notification switches,
 * password change and billing account, then the traffic counter, logout and the update offer.
 * Every check reads the server's record for account 13900000001 through account(), or reads what
 * the screens show after returning to them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.AccountTest.click;
import static unnamed.AccountTest.login;
import static unnamed.AccountTest.page;
import static unnamed.AccountTest.type;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obdenix.android.surfingeyes.FreshProcess;
import com.obdenix.android.surfingeyes.Host;
import com.obdenix.android.surfingeyes.MainFrontActivity;
import com.obdenix.android.surfingeyes.R;

import standin.StandInServer;

@RunWith(FreshProcess.class)
public class SettingsTest {
	static StandInServer.Account account() {
		return Host.server.accounts.get("13900000001");
	}

	/** The personal centre, from the settings of the side menu. */
	static Host personal(Host host) {
		click(host, R.id.reside_setting);
		click(host, R.id.person_btn);
		assertTrue(page(host) instanceof SettingsPage);
		return host;
	}

	/**
	 * True when the image shows the ic_close drawable, compared through constant states because
	 * the drawables are separate instances.
	 */
	static boolean shownOff(Host host, int id) {
		return ((ImageView) host.top().findViewById(id)).getDrawable().getConstantState()
				.equals(host.top().getResources().getDrawable(R.drawable.ic_close).getConstantState());
	}

	static void confirm(Host host) {
		// Clicks OK on the most recent dialog and pumps so that its action takes effect.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		host.pump();
	}

	@Test
	public void switchesChangeTheServerAndShowOnReturn() {
		Host host = personal(DevicesTest.home());
		// The notice switch must start on. Each click then turns one switch off and sets the
		// matching server flag to "0".
		assertTrue(!shownOff(host, R.id.personal_manager_set_notice_right_img));
		click(host, R.id.personal_manager_set_notice_right_img);
		click(host, R.id.personal_manager_set_user_right_img);
		click(host, R.id.personal_manager_set_alarm_right_img);
		assertEquals("0", account().loginNotice);
		assertEquals("0", account().puLogoutNotice);
		assertEquals("0", account().alarmNotice);
		host.top().onBackPressed();
		// Leaving and reopening the page shows whether it reads the saved state again.
		click(host.pump(), R.id.person_btn);
		assertTrue(shownOff(host, R.id.personal_manager_set_notice_right_img));
		assertTrue(shownOff(host, R.id.personal_manager_set_user_right_img));
		assertTrue(shownOff(host, R.id.personal_manager_set_alarm_right_img));
	}

	@Test
	public void changedPasswordIsNeededAtTheNextLogin() {
		Host host = personal(DevicesTest.home());
		click(host, R.id.personal_manager_modify_password_layout);
		type(host.top(), R.id.enter_original_password_txt, "123456");
		type(host.top(), R.id.enter_new_password_txt, "abcdef");
		// The confirmation differs by one letter, so the confim_pwd_error toast must appear and
		// nothing may change.
		type(host.top(), R.id.enter_again_new_password_txt, "abcdeg");
		click(host, R.id.modify_password_datemine);
		assertEquals(host.top().getString(R.string.confim_pwd_error), ShadowToast.getTextOfLatestToast());
		type(host.top(), R.id.enter_again_new_password_txt, "abcdef");
		click(host, R.id.modify_password_datemine);
		assertTrue(page(host) instanceof LoginPage);
		login(host, "13900000001", "123456");
		// The old password must now be refused, leaving the login page shown.
		assertTrue(page(host) instanceof LoginPage);
		login(host, "13900000001", "abcdef");
		assertTrue(host.top() instanceof MainFrontActivity);
	}

	@Test
	public void billingAccountIsAddedEditedAndDeleted() {
		Host host = personal(DevicesTest.home());
		click(host, R.id.personal_manager_account_manager_layout);
		assertTrue(page(host) instanceof AccountManagerPage);
		click(host, R.id.person_to_add_account_layout);
		type(host.top(), R.id.add_account_edit, "0551-1234567");
		click(host, R.id.add_account_txt);
		assertEquals("0551-1234567", account().billingAccount);
		click(host, R.id.modify_billing_account_txt);
		type(host.top(), R.id.add_account_edit, "0551-7654321");
		click(host, R.id.add_account_txt);
		assertEquals("0551-7654321", account().billingAccount);
		// Deletion goes through a confirm dialog and leaves the server's billing account null.
		click(host, R.id.delete_billing_account_txt);
		confirm(host);
		assertEquals(null, account().billingAccount);
	}

	@Test
	public void trafficStatisticsClearToZero() {
		Host host = DevicesTest.home();
		// Seeds 2048 bytes of Wi‑Fi traffic before opening the page. 2048 / 1024 is shown as
		// "2KB", and "0B" after clearing.
		AppSettings.getInstance(host.top()).getPrefs().edit().putLong("wifi_stats_total", 2048L).commit();
		click(host, R.id.reside_setting);
		click(host, R.id.setting_flow_static);
		assertEquals("2KB", ((TextView) host.top().findViewById(R.id.wifi_total_flow)).getText().toString());
		click(host, R.id.common_title_right_txt);
		confirm(host);
		assertEquals("0B", ((TextView) host.top().findViewById(R.id.wifi_total_flow)).getText().toString());
	}

	@Test
	public void logoutReturnsToLoginAndTheNextStartStaysThere() {
		Host host = DevicesTest.home();
		click(host, R.id.reside_setting);
		click(host, R.id.logout_image);
		confirm(host);
		assertTrue(page(host) instanceof LoginPage);
		// Restarting after logout must still open at login, so the logged-out state has to
		// persist.
		host.restart();
		assertTrue(page(host) instanceof LoginPage);
	}

	@Test
	public void newerVersionIsDownloadedAndOffered() {
		Host host = Host.start();
		// The server offers 2.1.0 before login, so the check that follows entering the app finds
		// it.
		Host.server.newVersion = "2.1.0";
		login(host, "13900000001", "123456");
		click(host, R.id.enter_txt);
		AutoUpdateDialog offer = null;
		// Keeps the last AutoUpdateDialog among the shown dialogs. The test needs one to have been
		// shown.
		for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof AutoUpdateDialog) {
				offer = (AutoUpdateDialog) shown;
			}
		}
		offer.findViewById(R.id.confirm).performClick();
		// Waits for the download named from the offered version, then expects an ACTION_VIEW
		// intent for it with the package-archive MIME type.
		assertTrue(host.until(() -> new java.io.File(AppSettings.surfingAppDir, "SurfingEyes-2.1.0.apk").exists()));
		Intent install = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("SurfingEyes-2.1.0.apk"));
	}
}
