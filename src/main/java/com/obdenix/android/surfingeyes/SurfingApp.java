/*
 * An Application subclass that supplies what BaseApplication asks for. It builds a SurfingBridge
 * with itself as host and no handler, reads the client and service permission names from string
 * resources, reports itself as supported, and keeps a protect action string that onCreate fills
 * with a default from resources and setProtectAction may replace.
 */
package com.obdenix.android.surfingeyes;

import android.content.Context;

import unnamed.BaseApplication;
import unnamed.BaseBridge;
import unnamed.ActivityDelegate;

public class SurfingApp extends BaseApplication {
	private String protectAction;
	public ActivityDelegate helper;

	private SurfingBridge createBridge(Context context) {

		return new SurfingBridge(context, this, null);
	}

	@Override
	public final BaseBridge buildBridge(Context context) {

		// Each call creates a new bridge; nothing here caches it.
		return new SurfingBridge(context, this, null);
	}

	@Override
	public final String getClientPermission() {

		return getString(R.string.permission_client);
	}

	@Override
	public final String getServicePermission() {

		return getString(R.string.permission_service);
	}

	@Override
	public final void setProtectAction(String action) {

		this.protectAction = action;
	}

	@Override
	public final String getProtectAction() {

		return this.protectAction;
	}

	@Override
	public final boolean isSupported() {

		return true;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		// Set after super.onCreate, so this default replaces any value stored earlier through
		// setProtectAction.
		protectAction = getString(R.string.action_protect_service_start);
	}

}
