/*
 * Lists DeviceInfo entries as cards, each with a title and a preview image half as tall as
 * ScreenUtil.minScreenSize. A final entry whose type is "last" becomes a view-more link instead.
 * Preview bitmaps come from an ExperienceController cache keyed by the URL stripped of non-word
 * characters, with a placeholder when no bitmap is found. Each bind attaches new click listeners:
 * the title and image open the monitor playback screen with their DeviceInfo, and the view-more
 * link opens the experience screen. Creating the adapter resets AppState.isReady to false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class ExperienceAdapter2 extends BaseAdapter {
	ArrayList items;
    Context context;
    ExperienceController imageCache;
	
	public ExperienceAdapter2(Context context) {
		// While this flag is false, DragGestureListener can report small vertical-travel scrolls
		// as handled.
		AppState.isReady = false;
		this.context = context;
		imageCache = new ExperienceController((BaseBusinessActivity) context);
	}
	
	public final void setItems(ArrayList items) {
		this.items = items;
	}
	
	private DeviceInfo getItemAt(int location) {
		return items == null ? null : (DeviceInfo) items.get(location);
	}

	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	public final Object getItem(int arg0) {
		return items == null ? null : (DeviceInfo) items.get(arg0);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ExperienceHolder holder;
		if (convertView == null) {
			holder = new ExperienceHolder(this);
			convertView = ((BaseBusinessActivity) context).changeTheme.inflateLayout(context, "experience_item");
			holder.titleText = (TextView) convertView.findViewById(R.id.experience_txt);//为显示标题的textView设置句柄
			holder.imageView = (ImageView) convertView.findViewById(R.id.experience_img);//为显示图片的imageView设置句柄
			holder.likeText=(TextView) convertView.findViewById(R.id.exprience_like_txt);
			holder.moreText=(TextView) convertView.findViewById(R.id.more_go_expri);
			holder.backgroundLayout=(RelativeLayout) convertView.findViewById(R.id.txt_background);
			convertView.setTag(holder);
		} else {
			holder = (ExperienceHolder) convertView.getTag();
		}
		//动态设置图片高度
		android.view.ViewGroup.LayoutParams layoutParams=holder.imageView.getLayoutParams();
		// For example, a minScreenSize of 1080 gives an image height of 540.
		layoutParams.height=ScreenUtil.minScreenSize/2;
		holder.imageView.setLayoutParams(layoutParams);
		
		DeviceInfo item = (DeviceInfo) items.get(position);
		holder.titleText.setText(item.mpName);
		holder.titleText.setTag(item);
		holder.imageView.setTag(item);
		
		holder.likeText.setVisibility(View.GONE);
		// Only the final position can become the view-more row, and only if its type equals
		// "last"; type must be non-null on the final entry.
		if(position==items.size()-1&&((DeviceInfo)items.get(position)).type.equals("last")){//最后一个显示查看更多，隐藏标题
			holder.imageView.setVisibility(View.GONE);
			holder.titleText.setVisibility(View.GONE);
			holder.backgroundLayout.setVisibility(View.GONE);
			holder.moreText.setVisibility(View.VISIBLE);
		}else{//非最后一个显示标题，隐藏查看更多
			// Every view is made visible again here because a recycled row may have been the
			// view-more row.
			holder.imageView.setVisibility(View.VISIBLE);
			holder.titleText.setVisibility(View.VISIBLE);
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setVisibility(View.GONE);
			holder.backgroundLayout.setVisibility(View.VISIBLE);
		
			Logger.debug("previewImgUrl--------->", item.previewImgUrl);
			Bitmap bitmap=imageCache.getCachedImage(item.previewImgUrl.replaceAll("[^\\w]", ""));
			if(bitmap!=null){
				holder.imageView.setImageBitmap(bitmap);
			}else{
				holder.imageView.setImageDrawable((((BaseBusinessActivity)context).getApplicationContext().getResources().getDrawable(R.drawable.pic_3)));
			}
		}
		//查看更多,跳转到Expri
		holder.moreText.setOnClickListener(new ExperienceMoreClickListener(this));
		//设置监听器，点击标题进入监控界面
		holder.titleText.setOnClickListener(new ExperienceTitleClickListener2(this));
		//设置监听器，点击图片进入监控界面
		holder.imageView.setOnClickListener(new ExperienceImageClickListener2(this));
		return convertView;
	}
}
