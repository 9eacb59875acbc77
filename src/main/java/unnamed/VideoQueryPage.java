/*
 * Shows the video query screen: the themed layout is inflated once, the title comes from the
 * theme's query_video string and the back arrow calls onBackPressed. Each TaskCallback method has
 * an empty body, so results, errors and progress change nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 *  查询录像页面
 * 
 *
 */
public final class VideoQueryPage extends BasePage implements View.OnClickListener,
		TaskCallback {

	private VideoQueryPage(BaseBusinessActivity activity) {
		super(activity);
	}

	@Override
	public View createView(Activity activity, int requestCode) {
		// The layout and title bar are set up only for the first call; later calls return the
		// cached rootView.
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) this.activity).changeTheme
			.inflateLayout(this.activity, "query_video_page");
			initTitleBar();
		}
		return rootView;
	}

	@Override
	public View createViewFor(Object object, int requestCode) {
		return createView((Activity) object, requestCode);
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		titleText
				.setText(((BaseBusinessActivity) activity).changeTheme.getString(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("query_video", "string")));
		// The right title-bar text is hidden; only the back arrow reacts to clicks.
		rightText.setVisibility(View.GONE);
		leftText.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (leftText == view) {
			((BaseBusinessActivity) this.activity).onBackPressed();
		}
	}

	@Override
	public void onError(int resultCode, String message) {

	}

	@Override
	public void onResult(Object obj) {

	}

	@Override
	public void onProgress(Object obj, int progress) {

	}

	@Override
	public void onStart2() {

	}
}
