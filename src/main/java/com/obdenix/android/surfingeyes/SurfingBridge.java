/*
 * Mirrors the bridge's connection state into the static AppState.isReady flag and ignores
 * commands.
 */
package com.obdenix.android.surfingeyes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import unnamed.BaseBridge;
import unnamed.BridgeHost;
import unnamed.AppState;

public class SurfingBridge extends BaseBridge {

	protected SurfingBridge(Context context, BridgeHost host,
			Handler uiHandler) {
		// The uiHandler argument is not forwarded; the base class receives null.
		super(context, host, null);
	}

	@Override
	protected final void onConnected() {
		// AppState.isReady is true while connected and false after a disconnect.
		AppState.isReady = true;
	}

	@Override
	protected final void onDisconnected() {

		AppState.isReady = false;
	}

	/**
	 * Commands arriving over the bridge are dropped.
	 */
	@Override
	protected final void onCommand(int cmd, Bundle bundle) {

	}
}
