package com.obdenix.android.surfingeyes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.LoginPage;

@RunWith(FreshProcess.class)
public class StartTest {
	/** A fresh install shows the splash, then, with no saved account, the login page. */
	@Test
	public void startsOnLoginPage() {
		Activity top = Host.start().top();
		assertTrue(top instanceof SecondLeverPageActivity);
		assertTrue(((BaseBusinessActivity) top).curPage instanceof LoginPage);
		assertTrue(top.findViewById(R.id.login_account_edt).isShown());
		assertTrue(top.findViewById(R.id.login_password_edt).isShown());
	}
}
