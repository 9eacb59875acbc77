/*
 * List scroll listener that is also told when a single view scrolls.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public interface ItemScrollListener extends AbsListView.OnScrollListener {
	abstract void onViewScrolled(View view);
}
