/*
 * Handles the experience screen's messages. Message 55 follows a like or unlike request: it calls
 * queryLikeList and records the outcome in pageIndex. Message 4 re-marks each mpList entry as
 * liked or not, starts preview downloads, refreshes the adapter, toasts the stored outcome and
 * then clears AppState.isLiking and pageIndex. The other messages reload the list (2), log in
 * again after an account update (37), refresh rows after a preview arrives (103), and dismiss the
 * progress dialog (103201).
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obdenix.android.surfingeyes.ExperienceActivity;

import java.util.ArrayList;

public final class ExperienceMessageHandler implements Handler.Callback {
	final ExperienceActivity activity;

	public ExperienceMessageHandler(ExperienceActivity experienceactivity) {
		this.activity = experienceactivity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 4: // '\004'
			// Dismissal of the progress dialog is queued for one second later through message
			// 103201.
			activity.uiHandler.sendEmptyMessageDelayed(103201, 1000L);

			ArrayList<DeviceInfo> activitylist = activity.mpList;
			for (int i = 0; i < activitylist.size(); i++) {
				Logger.log("zzh", (new StringBuilder(
						"previewImgUrl--------->"))
						.append(((DeviceInfo) activity.mpList
								.get(i)).previewImgUrl)
						.toString());
				// The null check must stay first so isUrl never gets null. Only items with
				// online devices are downloaded.
				if (((DeviceInfo) activity.mpList.get(i)).previewImgUrl != null
						&& StringUtil
								.isValidUrl(((DeviceInfo) activity.mpList
										.get(i)).previewImgUrl)
						&& ((DeviceInfo) activity.mpList.get(i)).onlineFlag) {
					Logger.log("zzh", (new StringBuilder(
							"downLoad previewImgUrl : "))
							.append(((DeviceInfo) activity.mpList
									.get(i)).previewImgUrl)
							.toString());
					// Each finished download posts message 103 through PreviewImageCallback, which
					// redraws the rows.
					ExperienceActivity.getController(
							activity).loadImage(((DeviceInfo) activity.mpList.get(i)).previewImgUrl,
							new PreviewImageCallback(this), false);
				}

				// An item is marked liked when its mpId matches any entry in likeMpInfoList, so
				// each mpList mpId must be non-null. Without a match, liked is false.
				((DeviceInfo) activity.mpList.get(i)).liked = false;
				// Every likeMpInfoList entry is compared, so one pass costs mpList size times
				// likeMpInfoList size string comparisons.
				for (int j = 0; j < activity.likeMpInfoList.size(); j++) {
					Logger.log("testss",
							(new StringBuilder("mUserMpInfos的第--i--值为------>"))
									.append(((DeviceInfo) activity.mpList
											.get(i)).mpId)
									.toString());
					Logger.log("testss",
							(new StringBuilder("mLikeMpInfoList的第--j--值为------>"))
									.append(((DeviceInfo) activity.likeMpInfoList
											.get(j)).mpId)
									.toString());
					if (((DeviceInfo) activity.mpList.get(i)).mpId
							.equals(((DeviceInfo) activity.likeMpInfoList
									.get(j)).mpId)) {
						Logger.log("testss", "mUserMpInfos的isliked被确定为true");
						((DeviceInfo) activity.mpList.get(i)).liked = true;
					}
				}

			}

			Logger.log("test", "重新变化");
			// The adapter receives the activity's own mpList reference, so both share one list.
			activity.adapter.setItems(activity.mpList);
			activity.adapter.notifyDataSetChanged();
			// A pageIndex of 1 toasts a like success, 2 toasts an unlike, -1 toasts a failure, and
			// 0 shows nothing.
			if (activity.pageIndex == 1)
				ToastUtil.show(activity, "收藏成功");
			else if (activity.pageIndex == 2)
				ToastUtil.show(activity, "点位取消收藏");
			else if (activity.pageIndex == -1)
				ToastUtil.show(activity, "收藏失败！");
			// Clearing isLiking lets the like button send again; resetting pageIndex keeps a later
			// message 4 from repeating this toast.
			AppState.isLiking = false;
			activity.pageIndex = 0;
			return false;

		case 2: // '\002'
			// Reloads with the current pageSize, which MpListLoader sets to the list size plus
			// ten.
			activity.getMpListUIAction.getMpList(
					activity, activity.pageSize);
			return false;

		case 55: // '7'
			Bundle bundle = msg.getData();

			activity.serviceRequester.queryLikeList("noNeed", activity.cityCode, activity);
			// Keys 1 and 2 are the two successful outcomes; any other value counts as failure,
			// including a missing key, which getInt reads as 0.
			if (bundle.getInt("key") == 1) {
				activity.pageIndex = 1;
				Logger.log("zzh", "数据库添加成功");
			} else if (bundle.getInt("key") == 2) {
				activity.pageIndex = 2;
				Logger.log("zzh", "数据库添加成功");
			} else {
				activity.pageIndex = -1;
				Logger.log("zzh", "数据库添加失败");
			}
			return false;

		case 37: // '%'
			// Only key 0 sets isAccountUpdated and sends the login again with the stored account,
			// the device id and the pin.
			if (msg.getData().getInt("key") == 0) {
				AppState.isAccountUpdated = true;
				Logger.log("TEST",
						(new StringBuilder("update account:"))
								.append(activity.currentAccount).toString());
				activity.loginUIAction
						.sendRequest(activity.currentAccount, DeviceIdProvider.getDeviceId(activity),
								activity.currentPin, activity);
			}
			return false;

		case 103: // 'g'
			activity.adapter.notifyDataSetChanged();
			return false;
		case 103201:
			// The null check covers a dialog that was never created or was already dismissed by an
			// earlier message.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			return false;
		}

		return false;
	}
}
