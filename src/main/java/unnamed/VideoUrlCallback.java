package unnamed;

import com.obdenix.android.surfingeyes.TrafficMonitorMediaPlayActivity;

public final class VideoUrlCallback implements TaskCallback {

	final TrafficMonitorMediaPlayActivity activity;

	public VideoUrlCallback(TrafficMonitorMediaPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart2() {

	}

	/**
	 * Errors and progress are ignored; only a successful result starts playback.
	 */
	@Override
	public final void onError(int code, String msg) {

	}

	@Override
	public final void onResult(Object obj) {
		// Only a BillingRecord starts playback. Its url becomes the player filename before
		// VideoStart runs, and VideoStart's return code is sent on as an empty message.
		if (obj != null && obj instanceof BillingRecord) {
			TrafficMonitorMediaPlayActivity.setMediaInfo(activity, (BillingRecord) obj);
			TrafficMonitorMediaPlayActivity.getPlayerConfig(activity).filename = TrafficMonitorMediaPlayActivity.getMediaInfo(activity).message;
			TrafficMonitorMediaPlayActivity.getPlayerConfig(activity).mode = 2;
			TrafficMonitorMediaPlayActivity.getPlayerConfig(activity).yuv2rgb_status = 0;
			Logger.debug("dzp", "---- getUrl");
			int ret = activity.VideoStart(TrafficMonitorMediaPlayActivity.getPlayerConfig(activity));
			TrafficMonitorMediaPlayActivity.getPlayHandler(activity).sendEmptyMessage(ret);
		}
	}

	@Override
	public final void onProgress(Object c, int p) {

	}
}
