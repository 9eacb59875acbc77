/*
 * Feeds alarm entries, held as MediaItem objects, into a list view. Each row shows the alarm time,
 * an icon chosen by the numeric alarm type in the item's title, a video thumbnail and up to two
 * still images. Thumbnails come from an ExperienceController cache keyed by the thumbnail URL with
 * every non-word character stripped. Taps on the video view and the two images go through this
 * adapter's onClick to one AlarmClickListener. setListener must be called before any of those
 * views is tapped, and each tapped view carries its MediaItem as its tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class AlarmAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Raw list of MediaItem entries; null means no rows, as getCount and getItemAt both check for
	 * it.
	 */
	ArrayList items = null;
	Context context;
	/**
	 * Item of the row most recently built by getView; it is overwritten on every call, so it only
	 * reflects the last row drawn.
	 */
	MediaItem selectedItem;
	private ExperienceController imageCache;
	private AlarmClickListener listener;//报警信息的点击事件的监听器
	
	public AlarmAdapter(Context context) {
		this.context = context;
		imageCache=new ExperienceController(context);
	}

	private AlarmAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		imageCache=new ExperienceController(context);
	}
	
	public final void setListener(AlarmClickListener alarmClickListener) {
		listener = alarmClickListener;
	}
	
	/**
	 * Replaces the list reference only; it does not call notifyDataSetChanged itself.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return getItemAt(arg0);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Casts without checking, so every entry must be a MediaItem; an index outside the list throws
	 * from ArrayList.get.
	 */
	private MediaItem getItemAt(int location) {
		return items == null ? null : (MediaItem) items.get(location);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder and row are built on every call and convertView is never reused, so each
		// row gets its own tags and listener wiring.
		AlarmViewHolder holder = new AlarmViewHolder(this);
		// Layout and view ids are looked up by name through the activity's theme helper, so
		// context must be a BaseBusinessActivity.
		convertView = ((BaseBusinessActivity) context).changeTheme.inflateLayout(context, "alarm_list_item");
		holder.timeText = (TextView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("alarm_time_txt", "id"));
		holder.typeIcon = (ImageView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("alarm_type_iamge", "id"));
		holder.imageVideoLayout=(LinearLayout) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("alarm_image_video_layout", "id"));
		holder.bottomIcon=(ImageView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("show_bottom", "id"));
		holder.playIcon = (ImageView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("alarm_video_play", "id"));
		holder.imageOne=  (ImageView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("alarm_image_one", "id"));
		holder.imageTwo=  (ImageView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("alarm_image_two", "id"));
		holder.videoImage=(ImageView) convertView.findViewById(((BaseBusinessActivity) context).changeTheme.getResourceId("alarm_video", "id"));
		convertView.setTag(holder);
		selectedItem = getItemAt(position);
		
		holder.imageTwo.setOnClickListener(this);
		holder.imageOne.setOnClickListener(this);
		holder.videoImage.setOnClickListener(this);
		
		holder.typeIcon.setVisibility(View.VISIBLE);
		// title must hold a decimal integer or Integer.valueOf throws; only these three codes pick
		// an icon, and any other code leaves the image the inflated layout supplies.
		switch (Integer.valueOf(selectedItem.title)) {//设置警报类型图标
			case 100013:
				holder.typeIcon.setImageResource(R.drawable.warn_icon_input_arm);
				break;
			case 100021:
				holder.typeIcon.setImageResource(R.drawable.warn_icon_infrared_arm);
				break;
			case 100023:
				holder.typeIcon.setImageResource(R.drawable.warn_icon_door_arm);
				break;
		}
		holder.playIcon.setVisibility(View.GONE);
		if(selectedItem.thumbUrls.size()==1){//设置警报的图片或视频缩略图
			selectedItem.thumbnail= imageCache.getCachedImage(((String) selectedItem.thumbUrls.get(0)).replaceAll("[^\\w]", ""));
		}else if(selectedItem.thumbUrls.size()==2){
			selectedItem.thumbnail=imageCache.getCachedImage(((String) selectedItem.thumbUrls.get(0)).replaceAll("[^\\w]", ""));
			selectedItem.cover=imageCache.getCachedImage(((String) selectedItem.thumbUrls.get(1)).replaceAll("[^\\w]", ""));
		}
		// A non-empty vodUrls marks a video alarm: the thumbnail, or a placeholder, goes on the
		// video view and the play icon is shown. Otherwise the video view shows the no-picture
		// image.
		if(selectedItem.vodUrls!=null){
			if(selectedItem.vodUrls.size()>0){//一张警报视频缩略图，两张警报图片缩略图（视频信息）
				if (selectedItem.thumbnail!= null) {
					holder.videoImage.setImageBitmap(selectedItem.thumbnail);
				}else{
					holder.videoImage.setImageResource(R.drawable.pic_3);
				}
				holder.playIcon.setVisibility(View.VISIBLE);
			}else{
				holder.videoImage.setImageResource(R.drawable.pic_no);
			}
		}else{
			holder.videoImage.setImageResource(R.drawable.pic_no);
		}	
		// Read before the still images are sized, so both stills take the video thumbnail's
		// height.
		int videoHeight=holder.videoImage.getLayoutParams().height;//保存视频图标缩略图的高度
		holder.imageVideoLayout.setVisibility(View.GONE);
		holder.imageOne.setImageResource(R.drawable.pic_no);
		holder.imageTwo.setImageResource(R.drawable.pic_no);
		
		holder.imageVideoLayout.setVisibility(LinearLayout.VISIBLE);
		// With one or two URLs the thumbnail bitmap also appears in the first image slot, next to
		// the video view.
		if (selectedItem.thumbnail != null) {
			holder.imageOne.setImageBitmap(selectedItem.thumbnail);
			ViewGroup.LayoutParams imageLayoutParamsOne = holder.imageOne.getLayoutParams();
			imageLayoutParamsOne.height = videoHeight;
			holder.imageOne.setLayoutParams(imageLayoutParamsOne);
		} 
		if (selectedItem.cover != null) {
			holder.imageTwo.setImageBitmap(selectedItem.cover);
			ViewGroup.LayoutParams imageLayoutParamsTwo = holder.imageTwo.getLayoutParams();
			imageLayoutParamsTwo.height = videoHeight;
			holder.imageTwo.setLayoutParams(imageLayoutParamsTwo);
		}
		
		// Tags let the click listener recover the MediaItem from whichever view was tapped.
		holder.imageOne.setTag(selectedItem);
		holder.imageTwo.setTag(selectedItem);
	
		holder.timeText.setText(selectedItem.subtitle);//显示警报时间
		holder.timeText.setTag(selectedItem);
		holder.videoImage.setTag(selectedItem);
		return convertView;
	}
	
	@Override
	public final void onClick(View view) {
		// Dispatch uses compiled R ids while getView finds views by name through the theme helper,
		// so a tap reaches the listener only when those ids agree; views with other ids are
		// ignored.
		switch (view.getId()) {
			case R.id.alarm_video:
				listener.onVideoClick(view);
				break;
			case R.id.alarm_image_one:
				listener.onImageOneClick(view);
				break;
			case R.id.alarm_image_two:
				listener.onImageTwoClick(view);
				break;
		}
	}
}
