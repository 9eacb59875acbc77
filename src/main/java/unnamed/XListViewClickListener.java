/*
 * Calls XListView.loadMore on the list it was built with whenever the attached view is tapped.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.ui.XListView.XListView;

public final class XListViewClickListener implements View.OnClickListener {
    final XListView listView;

	public XListViewClickListener(XListView view) {
    	super();
    	listView = view;
    }
    
    @Override
	public final void onClick(View view) {
		XListView.loadMore(listView);
	}
}
