package com.obdenix.android.surfingeyes;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginPage;

@RunWith(RobolectricTestRunner.class)
/** The app starts as the host starts it: the splash page, then, with no saved account, the login page. */
public class StartTest {
	@Test
	public void startsOnLoginPage() {
		Host host = Host.start();
		assertTrue(((BaseBusinessActivity) host.top()).curPage instanceof LoginPage);
	}
}
