/*
 * Lays out a search screen: createView inflates search_mobile_monitoring once together with its
 * adapter, and initTitleBar finds the result list, cancel button, close icon and search field. The
 * click, scroll, finish and task callback methods have empty bodies.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class SearchMonitoringPage extends BasePage implements View.OnClickListener, 
		AbsListView.OnScrollListener, OnFinishListener,TaskCallback {
	/** 搜索控件 */
	private EditText searchInput;
	/** 取消 */
	private TextView cancelButton;
	private ImageView closeButton;
	ListView resultList;
	InsetDeviceAdapter adapter;
	/**
	 * Static, so one value is shared by every instance of the page.
	 */
	static boolean isFirstVisit = true;
	RatioRecord searchData;
	ArrayList results = null;

	/**
	 * The only constructor is private, so instances can be created only inside this class.
	 */
	private SearchMonitoringPage(BaseBusinessActivity bbactivity) {
		super(bbactivity);
	}

	@Override
	public final View createView(Activity parent, int i) {
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.search_mobile_monitoring, null);
			// The adapter is created together with rootView, so it too is made once per instance.
			adapter = new InsetDeviceAdapter(activity);
		}
		return rootView;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onError(int i, String errorMsg) {
	}

	@Override
	public final void onResult(Object obj) {
	}

	@Override
	public final void onProgress(Object obj, int i) {
	}

	@Override
	public final View createViewFor(Object obj, int i) {
		return createView((Activity) obj, i);
	}

	@Override
	public final void initTitleBar() {
		// The inherited title views are bound first; of the page's own widgets, only cancelButton
		// gets this page as its click listener.
		super.initTitleBar();
		resultList = (ListView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("search_monitoring_lsitview",
								"id")); // 显示搜索结果的列表
		cancelButton = (TextView) rootView.findViewById(R.id.search_cancel); // 取消搜索按钮
		cancelButton.setOnClickListener(this);

		closeButton = (ImageView) rootView.findViewById(R.id.sosoimageViewclose);
		searchInput = (EditText) rootView.findViewById(R.id.searchEdit);
	}

	@Override
	public final void onFinish() {
	}

	@Override
	public final void onClick(View view) {
	}

	@Override
	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i) {
	}

}
