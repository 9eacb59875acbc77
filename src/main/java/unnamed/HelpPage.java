/*
 * Shows four help images in a swipeable ViewPager. createView fills the static helpImages list
 * with the drawables help_1 to help_4 from the theme helper. It then builds a pager adapter that
 * reads that same list, and initTitleBar attaches the adapter to the pager. Because the list is
 * static, every HelpPage instance shares it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * 显示帮助页面的页面, 包含页面的适配器
 */
public final class HelpPage extends BasePage implements View.OnClickListener {
	
	public HelpPage(BaseBusinessActivity activity) {
		super(activity);
	}
	/** 帮助图片集合 */
	public static ArrayList helpImages = new ArrayList();
	ViewPager viewPager;// 加载界面
	HelpPagerAdapter pagerAdapter;// 加载界面的适配器
	
	/** 加载帮助图片 */
	private void loadHelpImages() {
		// Cleared before reloading, so repeated createView calls keep four entries instead of
		// adding four more each time.
		if (helpImages.size() != 0) {
			helpImages.clear();
		}
		for (int i = 1; i <= 4; i++) {
			Drawable draw = ((BaseBusinessActivity) activity).changeTheme.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("help_" + i, "drawable"));
			helpImages.add(draw);
		}
		Logger.debug("hss","helpSize==============" +  helpImages.size());
	}
	
	@Override
	public int enter(PageEvent request) {
		return 0;
	}
	
	@Override
	public View createView(Activity activity, int pageCode) {
		if (rootView == null) {
			rootView = LayoutInflater.from(this.activity).inflate(R.layout.settings_page_help, null);
		}
		// The order matters: images load before the adapter is built, and the adapter exists
		// before initTitleBar sets it on the pager, because getCount reads the list size.
		loadHelpImages();
		pagerAdapter = new HelpPagerAdapter(this);
		initTitleBar();
		return rootView;
    }
	
	public void onMessage(int msgCode, Bundle params) {
	}
		
	public View createViewFor(Object act, int pageId) {
		return createView((Activity)act, pageId);
	}
	
	/**
	 * Replaces the BasePage version without calling super and only binds the pager to its adapter.
	 */
	@Override
	protected void initTitleBar() {
		viewPager = (ViewPager) rootView.findViewById(R.id.settings_page_help_img);
		viewPager.setAdapter(pagerAdapter);
	}
	
	public void onClick(View v) {
		if (v == leftText) {
			((BaseBusinessActivity) activity).onBackPressed();
		}
	}
}
