/*
 * Caches the title, like, view-more, background and image views of one row built by
 * ExperienceAdapter2, and is stored in the row tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ExperienceHolder {
	public TextView titleText;//显示标题
	
	public TextView likeText;//显示点赞
	
	public TextView moreText;//查看更多
	
	public RelativeLayout backgroundLayout;//背景图层
	
	public ImageView imageView;
	
	final ExperienceAdapter2 owner;
	
	ExperienceHolder(ExperienceAdapter2 adapter) {
		super();
		owner = adapter;
	}
}
