/*
 * Feeds the help pages of HelpPage2 to a ViewPager, one page per drawable in the static
 * HelpPage2.helpImages list. Each page inflates a themed layout, shows its image and gets an enter
 * button whose click listener knows the page position. The page view itself is the key object, so
 * adding, matching and removing work by identity.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

/**
 * 
 * 预受理图片翻页adapter
 * 
 *
 */
final class PreAcceptancePagerAdapter extends PagerAdapter {
	/**
	 * Supplies the activity for inflating and theming and receives each page's enter button.
	 */
	final HelpPage2 owner;

	private PreAcceptancePagerAdapter(HelpPage2 helpPage2) {
		owner = helpPage2;
	}

	/**
	 * Builds the same page as instantiateItem and is private to this adapter.
	 */
	private View createItemView(ViewGroup container, int position) {
		Drawable drawable = (Drawable) HelpPage2.helpImages.get(position);
		View itemView = ((BaseBusinessActivity) owner.activity).changeTheme
				.inflateLayout(owner.activity, "pre_acceptance_item");
		ImageView imageView = (ImageView) itemView
				.findViewById(((BaseBusinessActivity) owner.activity).changeTheme
						.getResourceId("pre_acceptance_img_item", "id"));
		// owner.enterButton is replaced by each page built, so it points at the button of the most
		// recently built page.
		owner.enterButton = (TextView) itemView
				.findViewById(R.id.enter_login_txt);
		owner.enterButton
				.setOnClickListener(new PagerItemClickListener(this, position));
		imageView.setImageDrawable(drawable);
		// -1 for width and height is MATCH_PARENT, so each page fills the pager.
		container.addView(itemView, -1, -1);
		return itemView;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// A null image list shows an empty pager instead of failing.
		if (HelpPage2.helpImages == null) {
			return 0;
		}
		return HelpPage2.helpImages.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container,
			int position) {
		// position must be below getCount, which the pager keeps; the drawable is fetched by that
		// index.
		Drawable drawable = (Drawable) HelpPage2.helpImages.get(position);
		View itemView = ((BaseBusinessActivity) owner.activity).changeTheme
				.inflateLayout(owner.activity, "pre_acceptance_item");
		ImageView imageView = (ImageView) itemView
				.findViewById(((BaseBusinessActivity) owner.activity).changeTheme
						.getResourceId("pre_acceptance_img_item", "id"));
		owner.enterButton = (TextView) itemView
				.findViewById(R.id.enter_login_txt);
		owner.enterButton
				.setOnClickListener(new PagerItemClickListener(this, position));
		imageView.setImageDrawable(drawable);
		container.addView(itemView, -1, -1);
		return itemView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is the whole test.
		return view == object;
	}
}
