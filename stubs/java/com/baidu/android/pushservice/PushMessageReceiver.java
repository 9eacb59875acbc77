/*
 * Only onBind, onUnbind, onMessage and onNotificationClicked are ever reached from onReceive. An
 * unknown action or method is dropped, and a missing error_msg counts as 0.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the push SDK's receiver: turns the broadcasts it receives into its callbacks. A
 * bind or unbind result comes as ACTION_RECEIVE with "method" set; a pass-through message as
 * ACTION_MESSAGE with "message_string" and "custom_content"; a click on a notification as
 * ACTION_NOTIFICATION_CLICK with "title", "description" and "custom_content".
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_RECEIVE.equals(action)) {
			int error = intent.getIntExtra("error_msg", 0);
			if ("method_bind".equals(intent.getStringExtra("method"))) {
				onBind(context, error, intent.getStringExtra("appid"), intent.getStringExtra("user_id"),
						intent.getStringExtra("channel_id"), intent.getStringExtra("request_id"));
			} else if ("method_unbind".equals(intent.getStringExtra("method"))) {
				onUnbind(context, error, intent.getStringExtra("request_id"));
			}
		} else if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra("message_string"),
					intent.getStringExtra("custom_content"));
		} else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("title"),
					intent.getStringExtra("description"), intent.getStringExtra("custom_content"));
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags,
			String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description,
			String customContentString);
}
