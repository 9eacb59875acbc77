package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.LinkedList;

/**
 * An activity that shows one page at a time. changePage shows a page in place of the current
 * one, which goes on the history (mode 0) or is dropped (any other mode); Back asks the page
 * first, then returns to the last page on the history, or finishes the activity.
 */
public abstract class ActivityHost extends Activity implements PageHost {
	public BaseBridge mAService;
	public PageRequest2 curPage;
	public final LinkedList<PageRequest2> history = new LinkedList<PageRequest2>();

	public abstract void sendCMD(int command, Bundle bundle);

	public abstract Handler getUIHandler();

	public void changePage(PageRequest2 page, int mode) {
		PageRequest2 old = curPage;
		if (old != null) {
			old.leave(null);
			if (mode == 0 && old.isHistoryInclude()) {
				history.push(old);
			} else if (old.isDisposable()) {
				old.dispose();
			}
		}
		show(page);
	}

	/** Makes page the current one: shows its view, made if need be, and enters it. */
	protected void show(PageRequest2 page) {
		curPage = page;
		View view = page.getView();
		if (view == null) {
			view = page.createViewFor(this, 0);
		}
		if (view.getParent() != null) {
			((android.view.ViewGroup) view.getParent()).removeView(view);
		}
		setContentView(view);
		page.enter(null);
	}

	/** Goes back to the last page on the history, or finishes when there is none. */
	public void onBackPressed0() {
		if (history.isEmpty()) {
			finish();
			return;
		}
		PageRequest2 old = curPage;
		old.leave(null);
		if (old.isDisposable()) {
			old.dispose();
		}
		show(history.pop());
	}

	@Override
	public void onBackPressed() {
		if (curPage == null || !curPage.handleBack()) {
			onBackPressed0();
		}
	}
}
