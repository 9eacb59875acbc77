/*
 * Receives callbacks from the Baidu push service and acts on a few of them. A successful bind
 * saves the returned user and channel ids and marks push as bound in AppSettings and MetaDataUtil;
 * a failed bind starts the push service again with the manifest's api_key. A notification click
 * reads its custom JSON and opens either a message screen or a media screen. A successful unbind
 * clears the bound flags, and a failed one asks the service to stop again. Tag results and
 * pass-through messages are only logged, and notification arrival does nothing.
 */
package com.obdenix.android.surfingeyes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSettings;
import unnamed.MetaDataUtil;

public class BaiduPushMessageReceiver extends PushMessageReceiver{
    /**
     * Log tag shared by every callback's debug output.
     */
    public static final String TAG = "zzh";
    /**
     * 绑定请求的结果回调。
     * 成功时保存user id和channel id，失败时重新调用PushManager.startWork。
     * 
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id
     * @param userId
     *            应用user id
     * @param channelId
     *            应用channel id
     * @param requestId
     *            向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        // A nonzero code calls startWork again with no retry count or delay, so each failed bind
        // starts a new bind attempt whose result comes back here.
        if (errorCode == 0) {
			// 绑定成功
            MetaDataUtil.setPushEnabled(context,true);
            AppSettings.getInstance(context).setBdUserId(userId);
            AppSettings.getInstance(context).setBdChannelId(channelId);
            AppSettings.getInstance(context).setPushBind(true);
        }else {
            // Uses the application context, which outlives this receiver's callback, for the
            // restart request.
            PushManager.startWork(context.getApplicationContext(),
                    0,
                    MetaDataUtil.getMetaData(context, "api_key"));
        }
    }

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容
	 */
    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        // Pass-through messages are only logged; nothing else reads them.
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);
    }

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);
        // Null or empty content opens nothing. Example: {"noticeType":"N","noticeId":"42"} opens
        // ShowMessageFromNotify with noticeId "42" and the description as its title.
        // {"noticeType":"A","alarmId":"7"} opens ShowMediaFromNotify with alarmId "7" and the
        // notification title. Without noticeType, or without the key its branch needs, no screen
        // opens.
        if (!TextUtils.isEmpty(customContentString)) {
            try {
				JSONObject customJson = new JSONObject(customContentString);
				if(customJson.has("noticeType")){
					// The comparison is exact and case-sensitive, so any other value, including
					// "n", takes the alarm branch.
					if (customJson.getString("noticeType").equals("N")) {
						if(customJson.has("noticeId")){
							String noticeId = customJson.getString("noticeId");
							Intent intentP = new Intent(context,ShowMessageFromNotify.class);
							Bundle bundleP = new Bundle();
			        		bundleP.putString("title",description);
			        		bundleP.putString("noticeId", noticeId);
			        		bundleP.putBoolean("isFromNotify", true);
			        		// NEW_TASK is required because this context belongs to a receiver, not
			        		// an Activity.
			        		intentP.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        		intentP.putExtras(bundleP);
							context.startActivity(intentP);
						}
					}else{
						if(customJson.has("alarmId")){
							String alarmId = null;
							alarmId = customJson.getString("alarmId");
							Intent alarmIntent = new Intent(context,ShowMediaFromNotify.class);
							Bundle bundle = new Bundle();
			        		bundle.putString("title",title);
			        		bundle.putString("alarmId", alarmId);
			        		bundle.putBoolean("isFromNotify", true);
			        		alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        		alarmIntent.putExtras(bundle);
							context.startActivity(alarmIntent);
						}
					}
				}
			} catch (JSONException e) {
				// Malformed JSON, or a value that can't be read as a string, ends here: the stack
				// trace is printed and no screen opens.
				e.printStackTrace();
			}
        }
    }

	/**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            请求的id
	 */
    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

	}

	/**
	 * delTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            请求的id
	 */
    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

	}

	/**
	 * listTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param tags
	 *            tag列表
	 * @param requestId
	 *            请求的id
	 */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);

	}

	/**
	 * PushManager.stopWork() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示解绑定成功；非0时再次调用PushManager.stopWork。
	 * @param requestId
	 *            请求的id
	 */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
        // Success clears the same two flags that onBind sets. Failure calls stopWork again, whose
        // result returns to this callback, so it repeats until an unbind succeeds.
        if(errorCode == 0){
            // 解绑定成功
        	MetaDataUtil.setPushEnabled(context,false);
        	AppSettings.getInstance(context).setPushBind(false);
        } else {
            PushManager.stopWork(context);
		}
	}

	/**
	 * 接收通知到达的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容
	 */
	@Override
	public void onNotificationArrived(Context context, String title, String description, String customContentString) {
	}

}
