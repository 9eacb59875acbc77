/*
 * Click handler for a help pager page's enter button; it keeps the page position so the click can
 * tell which page it came from.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class PagerItemClickListener implements android.view.View.OnClickListener {
	final PreAcceptancePagerAdapter adapter;
	final int position;

	PagerItemClickListener(PreAcceptancePagerAdapter preAcceptancePagerAdapter,
			int position) {
		adapter = preAcceptancePagerAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// 只有第4页的按钮进入监控页面
		if (position == 3) {
			// The new page goes through the owner's activity with a changePage argument of -1, not
			// the 0 used by the other pages here.
			MonitorPage monitorPage = new MonitorPage(
					(BaseBusinessActivity) adapter.owner.activity);
			((BaseBusinessActivity) adapter.owner.activity)
					.changePage(monitorPage, -1);
		}
	}
}
