/*
 * Supplies ViewPager pages from HelpPage.helpImages. Each page inflates the themed item layout,
 * puts one drawable in its image view and adds itself to the container. The returned view is its
 * own key: isViewFromObject compares it by identity and destroyItem removes it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * 加载帮助图片的适配器
 * 
 * 
 */
final class HelpPagerAdapter extends PagerAdapter {
	final HelpPage page;
	/**
	 * 需要呈现的view
	 */
	private View createItemView(ViewGroup container, int position) {
		Drawable imgs = (Drawable) HelpPage.helpImages.get(position);
		View child = ((BaseBusinessActivity) page.activity).changeTheme
				.inflateLayout(page.activity, "pre_acceptance_item");
		/* 赋值内容 */
		ImageView image = (ImageView) child
				.findViewById(((BaseBusinessActivity) page.activity).changeTheme
						.getResourceId("pre_acceptance_img_item", "id"));
		image.setImageDrawable(imgs);
		container.addView(child, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		return child;
	}
	
	HelpPagerAdapter(HelpPage page1) {
		page = page1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public int getCount() {
		// The count is the size of the shared image list, which is four once HelpPage has loaded
		// it.
		return HelpPage.helpImages == null ? 0 : HelpPage.helpImages.size();
	}
	
	/**
	 * The position indexes helpImages directly, so it must lie between 0 and getCount minus one.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		Drawable imgs = (Drawable) HelpPage.helpImages.get(position);
		View child = ((BaseBusinessActivity) page.activity).changeTheme
				.inflateLayout(page.activity, "pre_acceptance_item");
		/* 赋值内容 */
		ImageView image = (ImageView) child
				.findViewById(((BaseBusinessActivity) page.activity).changeTheme
						.getResourceId("pre_acceptance_img_item", "id"));
		image.setImageDrawable(imgs);
		// Added with MATCH_PARENT in both directions so each image fills the whole page.
		container.addView(child, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		return child;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself as the key.
		return view == object;
	}
}
