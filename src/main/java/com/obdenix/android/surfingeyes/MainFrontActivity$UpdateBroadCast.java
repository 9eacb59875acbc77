/*
 * Receives the app's "android.intent.action.updateapk" broadcast, cancels the notification whose
 * id arrives as updateApkId (0 when absent), and asks the owning MainFrontActivity to install the
 * File passed as updateApkFile.
 */
package com.obdenix.android.surfingeyes;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public class MainFrontActivity$UpdateBroadCast extends BroadcastReceiver
{
	final MainFrontActivity activity;
	
	public MainFrontActivity$UpdateBroadCast(MainFrontActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if(intent.getAction().equals("android.intent.action.updateapk"))
		{
			int  apkId=intent.getIntExtra("updateApkId", 0);
			File apkFile= (File)intent.getSerializableExtra("updateApkFile");
			NotificationManager mAppManager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			mAppManager.cancel(apkId);
			activity.installApk(apkFile);
		}
	
	}

}
