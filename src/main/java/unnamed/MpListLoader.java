/*
 * Loads the next page of the experience list. It shows the activity's progress dialog, creating it
 * on first use, and then requests the whole list again with ten more entries than it now holds,
 * e.g. 30 after 20. That size is recorded in pageSize and in the numerator of requestData.
 */
package unnamed;

import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.ExperienceActivity;

public final class MpListLoader implements DataListener {
	final ExperienceActivity activity;

	public MpListLoader(ExperienceActivity experienceactivity) {
		this.activity = experienceactivity;
	}

	@Override
	public final void onLoadMore() {
		if (activity.progressDialog == null)
			activity.progressDialog = CustomProgressDialog.newInstance(activity);
		activity.progressDialog.show();

		activity.requestData = new RatioRecord();
		activity.pageSize = activity.requestData.numerator = 10 + activity.mpList
				.size();
		activity.requestData.denominator = 1;
		activity.getMpListUIAction.getMpList(
				activity, 10 + activity.mpList.size());
	}
}
