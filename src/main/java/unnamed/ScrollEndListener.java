/*
 * Calls onLoadMore when the list comes to rest with its last item visible. It remembers the last
 * visible position and the last child's on-screen top between stops to decide whether to fire
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollEndListener implements AbsListView.OnScrollListener {

	private int lastVisiblePosition = 0;
	private int lastChildTop = 0;
 
	private DataListener listener;

	public ScrollEndListener(DataListener listener){
		this.listener = listener;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) { 
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState != SCROLL_STATE_IDLE) {
			return;
		} 
		// 停在列表末尾时通知加载
		if (view.getChildCount() > 0 && (view.getLastVisiblePosition() == (view.getCount() - 1))) {
			View lastChild = view.getChildAt(view.getChildCount()-1);
			int[] viewPoint =new int[2];
			lastChild.getLocationOnScreen(viewPoint);
			int lastTop = viewPoint[1];
			Logger.log("test", "x"+" -------->"+ viewPoint[0]+"           y"+"-------------->"+viewPoint[1]);
				// A new end position loads more and records where the list ended, and returning
				// here keeps that record for the next stop.
				if (view.getLastVisiblePosition() != lastVisiblePosition) {
					listener.onLoadMore();
					lastVisiblePosition = view.getLastVisiblePosition();
					lastChildTop = lastTop;
					return;
				}
				// Stopping again at the same item, say 19, with its top unchanged loads again, and
				// the record is then reset to zero below.
				if (view.getLastVisiblePosition() == lastVisiblePosition){
					if(lastChildTop == lastTop){
						listener.onLoadMore();
					}
				}
		}
		lastVisiblePosition = 0;
		lastChildTop = 0;
	}
}
