/*
 * Receives the results of the monitor playback activity's requests and acts on the result's type,
 * using four independent instanceof checks. A BillingRecord's message becomes the video filename
 * before VideoStart is called and its code is posted. A CategoryRecord or an ErrorInfo is stored
 * after the progress dialog is dismissed and is announced with message 87 or 89. An AlarmPage's
 * items become cloudItems, announced with message 102, and errors post message 216.
 */
package unnamed;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

public final class MonitorMediaPlayCallback implements TaskCallback {
	final MonitorMediaPlayActivity activity;

	public MonitorMediaPlayCallback(
			MonitorMediaPlayActivity monitormediaplayactivity) {
		this.activity = monitormediaplayactivity;
	}

	@Override
	public final void onError(int i, String s) {
		Logger.log("test", "请求vauurl失败");
		activity.uiHandler.sendEmptyMessage(216);
	}

	@Override
	public final void onProgress(Object obj, int i) {
	}

	@Override
	public final void onResult(Object obj) {
		// A null result is ignored; a non-null result of none of the four types passes through
		// with no effect.
		if (obj == null)
			return;

		if (obj instanceof BillingRecord) {
			MonitorMediaPlayActivity.setPlayInfo(activity, (BillingRecord) obj);

			MonitorMediaPlayActivity.getVideoInfo(activity).filename =
					MonitorMediaPlayActivity.getPlayInfo(activity).message;

			// Mode 2 and yuv2rgb_status 0 are written to the shared video info before VideoStart
			// reads it.
			MonitorMediaPlayActivity.getVideoInfo(activity).mode = 2;
			MonitorMediaPlayActivity.getVideoInfo(activity).yuv2rgb_status = 0;
			Logger.log("zzh", "---- getUrl");

			int i = activity.VideoStart(
					MonitorMediaPlayActivity.getVideoInfo(activity));

			// VideoStart's return code is posted to the activity's handler as a message id;
			// message 10020030 then goes to uiHandler.
			MonitorMediaPlayActivity.getHandler(activity).sendEmptyMessage(i);
			Logger.log("zzh", String.valueOf(i));
			activity.uiHandler.sendEmptyMessage(10020030);

			// Timer ticks are reset to zero and paused is cleared once the start call has been
			// made.
			MonitorMediaPlayActivity.resetTimerTicks(activity, 0);
			MonitorMediaPlayActivity.clearPaused(activity, false);

		}

		if (obj instanceof CategoryRecord) {

			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			Logger.log("zzh", "getImageEncode");
			MonitorMediaPlayActivity
					.setDeviceInfo(activity, (CategoryRecord) obj);
			Logger.log(
					"hss",
					(new StringBuilder(
							"getImageEncodeParamResp.audioFlag:"))
							.append(
									MonitorMediaPlayActivity.getDeviceInfo(activity).name
									)
							.append("============getImageEncodeParamResp.imageEncodeParamList.size()")
							.append(MonitorMediaPlayActivity.getDeviceInfo(activity).children
									.size()).toString());
			activity.uiHandler.sendEmptyMessage(87);
		}

		if (obj instanceof ErrorInfo) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			Logger.log("hss", "setImageEncodeParamResp");
			MonitorMediaPlayActivity
					.setStreamInfo(activity, (ErrorInfo) obj);
			activity.uiHandler.sendEmptyMessage(89);
		}

		if (obj instanceof AlarmPage) {
			AlarmPage albumpage = (AlarmPage) obj;
			// cloudItems is replaced by the page's list reference instead of being merged with it.
			activity.cloudItems = albumpage.items;
			activity.uiHandler.sendEmptyMessage(102);
		}
	}

	@Override
	public final void onStart2() {

	}
}
