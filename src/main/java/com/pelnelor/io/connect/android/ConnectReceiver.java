/*
 * On any broadcast, initialises BaseKernelService with the context and then calls connect on the
 * static connectManager, but only if one is set and the service reports ready.
 */
package com.pelnelor.io.connect.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BaseKernelService;

/**
 * 广播接收者，收到广播时初始化服务，就绪后发起连接
 */
public class ConnectReceiver extends BroadcastReceiver {
	final static String CONNECT_TAG = "CONNECT_TGX";
	public static BaseKernelService connectManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		BaseKernelService.init(context);
		if(connectManager != null && BaseKernelService.isReady)
			connectManager.connect();
	}
}
