/*
 * Supplies one ViewPager page per Drawable, starting from the shared
 * PreAcceptancePage.previewImages list. instantiateItem inflates a pre_acceptance_item layout and
 * puts the drawable in its ImageView. It then adds the page to the container and returns the page
 * view itself as the key. isViewFromObject matches that key by identity, and destroyItem removes
 * the same view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * 图片翻页适配器
 */
public final class GuidePagerAdapter extends PagerAdapter
{
	/**
	 * The field initializer runs at construction, so the adapter refers to whatever list
	 * PreAcceptancePage.previewImages holds at that moment.
	 */
	public ArrayList drawables = PreAcceptancePage.previewImages;

	/**
	 * 上下文（全局信息接口）
	 */
	Context context;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 *            全局信息接口
	 */
	public GuidePagerAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * 创建指定序号的视图（通常是一个图片）
	 * 
	 * @param container
	 *            视图的容器
	 * @param index
	 *            序号
	 * @return 指定序号的视图
	 */
	private View createPage(ViewGroup container, int index)
	{
		Drawable previewImage = (Drawable) this.drawables.get(index);
		
		final LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.pre_acceptance_item, null);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.pre_acceptance_img_item);
		imageView.setImageDrawable(previewImage);

		// The two -1 arguments are ViewGroup.LayoutParams.MATCH_PARENT, so each page fills the
		// pager in both directions.
		container.addView(view, -1, -1);
		return view;
	}

	/**
	 * 设置图片集合
	 */
	private void setDrawables(ArrayList drawables)
	{
		this.drawables = drawables;
	}

	/**
	 * 销毁指定序号的视图
	 * 
	 * @param container
	 *            视图的容器
	 * @param index
	 *            序号
	 * @param object
	 *            视图内容对象
	 */
	public final void destroyItem(ViewGroup container, int index, Object object)
	{
		// The object is the view that instantiateItem returned, which is why the cast to View
		// holds.
		container.removeView((View)object);
	}

	/**
	 * 视图数量
	 */
	public final int getCount()
	{
		// A null list yields zero pages rather than an exception.
		return this.drawables == null ? 0 : this.drawables.size();
	}

	/**
	 * 获取指定序号的视图
	 * 
	 * @param container
	 *            视图的容器
	 * @param index
	 *            序号
	 * @return 指定序号的视图
	 */
	public final Object instantiateItem(ViewGroup container, int index)
	{
		Drawable previewImage = (Drawable) this.drawables.get(index);
		
		final LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.pre_acceptance_item, null);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.pre_acceptance_img_item);
		imageView.setImageDrawable(previewImage);

		container.addView(view, -1, -1);
		return view;
	}

	/**
	 * 判断指定视图是否为指定的视图对象
	 * 
	 * @param view
	 *            视图
	 * @param object
	 *            视图内容
	 * @return true/指定序号的视图；false/不是指定序号的视图
	 */
	public final boolean isViewFromObject(View view, Object object)
	{
		// Identity comparison works because instantiateItem uses the page view as its key object.
		return view == object;
	}

}
