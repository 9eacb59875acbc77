package unnamed;

import android.view.View;

final class ExperienceLikeClickListener implements View.OnClickListener {
	final ExperienceAdapter adapter;

	ExperienceLikeClickListener(ExperienceAdapter experienceadapter) {
		this.adapter = experienceadapter;
	}

	@Override
	public final void onClick(View view) {
		DeviceInfo deviceinfo = (DeviceInfo) view.getTag();
		// Clicks are ignored while offline or while a like request is pending.
		// AppState.isLiking stays set until ExperienceMessageHandler handles message 4.
		if (NetworkUtil.isNetworkAvailable(
				adapter.activity)
				&& !AppState.isLiking) {
			AppState.isLiking = true;
			// Toggles the like: an unliked item is added, and a liked one is cancelled by mpId.
			if (!deviceinfo.liked)
				adapter.activity.pageLoader.saveMpInfo(
						deviceinfo, adapter.activity.cityCode, adapter.activity);
			else
				adapter.activity.mediaLoader.checkFile(deviceinfo.mpId,
						adapter.activity.cityCode, adapter.activity);
		}
	}
}
