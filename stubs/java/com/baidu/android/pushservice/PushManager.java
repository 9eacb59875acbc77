package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's PushManager. There is no push server: binding and unbinding always
 * succeed at once, answered as the SDK answers, by a broadcast to the app's PushMessageReceiver.
 * The ids handed out are derived from the package name and the api key.
 */
public class PushManager {
	static CustomPushNotificationBuilder notificationBuilder;

	public static void startWork(Context context, int loginType, String apiKey) {
		String id = String.valueOf(Math.abs((context.getPackageName() + "/" + apiKey).hashCode()));
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE)
				.setPackage(context.getPackageName())
				.putExtra("method", "method_bind").putExtra("error_msg", 0)
				.putExtra("appid", apiKey).putExtra("user_id", "u" + id)
				.putExtra("channel_id", "c" + id).putExtra("request_id", "r" + id);
		context.sendBroadcast(intent);
	}

	public static void stopWork(Context context) {
		context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE)
				.setPackage(context.getPackageName())
				.putExtra("method", "method_unbind").putExtra("error_msg", 0));
	}

	public static void setNotificationBuilder(Context context, int id,
			CustomPushNotificationBuilder builder) {
		notificationBuilder = builder;
	}
}
