package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

/**
 * Looks devices up in the table of the account's devices: one by its id (the result is its
 * DeviceInfo), or the names of the media folders, which are named after device ids (the result
 * is an ArrayList of names, a folder's own name where no device has it).
 */
public final class AlarmFetcher extends BaseRequestHandler {
	public AlarmFetcher(BaseBusinessActivity activity) {
		super(activity);
	}

	public final void fetch(final String mpId, final TaskCallback callback) {
		activity.mAService.submit(new BaseTask(0) {
			@Override
			public void execute() {
				callback.onResult(BaseRequestHandler.userMapInfoDao.findMapInfo(mpId));
			}
		}, taskKey);
	}

	public final void load(final ArrayList folders, final TaskCallback callback) {
		activity.mAService.submit(new BaseTask(0) {
			@Override
			public void execute() {
				ArrayList<String> titles = new ArrayList<String>();
				for (Object folder : folders) {
					String name = ((MediaItem2) folder).folderName;
					String mpName = BaseRequestHandler.userMapInfoDao.findMapInfo(name).mpName;
					titles.add(StringUtil.isValid(mpName) ? mpName : name);
				}
				callback.onResult(titles);
			}
		}, taskKey);
	}
}
