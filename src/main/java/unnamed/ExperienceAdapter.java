/*
 * Binds a list of DeviceInfo entries to rows of the experience screen, each with a name, a preview
 * image and a like button. Rows are recycled through an ExperienceViewHolder kept as the row's
 * tag. Each of the three child views also carries the row's DeviceInfo as its tag, which the click
 * listeners read back on click. Preview images come from the controller's cache, keyed by the URL
 * with all non-word characters removed. pic_3 is shown when nothing is cached or the device is
 * offline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class ExperienceAdapter extends BaseAdapter {
	/**
	 * Set by setItems and may be null, in which case getCount reports zero rows; entries are cast
	 * to DeviceInfo on access.
	 */
	ArrayList items;
	final ExperienceActivity activity;

	public ExperienceAdapter(ExperienceActivity experienceactivity) {
		super();
		this.activity = experienceactivity;
	}

	private DeviceInfo getItemAt(int i) {
		return items != null ? (DeviceInfo) items.get(i) : null;
	}

	public final void setItems(ArrayList arraylist) {
		items = arraylist;
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int i) {
		return items != null ? (DeviceInfo) items.get(i) : null;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ExperienceViewHolder holder;
		// A new row is inflated and its child views looked up once; a recycled row reuses the
		// holder from its tag.
		if (view == null) {
			holder = new ExperienceViewHolder(activity);
			view = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.experience_item, null);
			holder.title = (TextView) view.findViewById(R.id.experience_txt);
			holder.image = (ImageView) view.findViewById(R.id.experience_img);
			holder.likeText = (TextView) view
					.findViewById(R.id.exprience_like_txt);
			view.setTag(holder);
		} else {
			holder = (ExperienceViewHolder) view.getTag();
		}
		ViewGroup.LayoutParams layoutparams = holder.image
				.getLayoutParams();

		// The image is half of ScreenUtil.minScreenSize tall, e.g. a minScreenSize of 1080 gives
		// 540.
		layoutparams.height = ScreenUtil.minScreenSize / 2;
		holder.image.setLayoutParams(layoutparams);

		DeviceInfo mpinfo;
		// Reads items without a null check, so whenever getCount is above zero the list from
		// setItems must be non-null.
		mpinfo = (DeviceInfo) items.get(i);
		holder.title.setText(mpinfo.mpName);
		holder.title.setTag(mpinfo);
		holder.image.setTag(mpinfo);

		// With AppState.flagM set the like button is hidden; otherwise its background is
		// btn_collected for liked entries and btn_collecting for the rest.
		if (AppState.flagM) {
			holder.likeText.setVisibility(View.GONE);
		} else {
			if (mpinfo.liked)
				holder.likeText.setBackgroundResource(R.drawable.btn_collected);
			else
				holder.likeText
						.setBackgroundResource(R.drawable.btn_collecting);
			holder.likeText.setVisibility(View.VISIBLE);
		}

		holder.likeText.setTag(mpinfo);
		// previewImgUrl must be non-null whenever onlineFlag is set.
		if (mpinfo.onlineFlag) {
			Logger.log("previewImgUrl--------->", mpinfo.previewImgUrl);
			Bitmap cachedBitmap = ExperienceActivity
					.getController(activity)
					.getCachedImage(mpinfo.previewImgUrl
							.replaceAll("[^\\w]", ""));
			if (cachedBitmap != null)
				holder.image.setImageBitmap(cachedBitmap);
			else
				holder.image.setImageDrawable(activity
						.getApplicationContext().getResources()
						.getDrawable(R.drawable.pic_3));
			if (cachedBitmap != null && !cachedBitmap.isRecycled())
				cachedBitmap.isRecycled();
		} else {
			holder.image
					.setImageDrawable(activity.getApplicationContext()
							.getResources()
							.getDrawable(R.drawable.pic_3));
		}
		// Fresh listeners replace those from the row's earlier use on every bind; they find the
		// entry through the view tags set above.
		holder.title.setOnClickListener(new ExperienceTitleClickListener(
				this));
		holder.image.setOnClickListener(new ExperienceImageClickListener(
				this));
		holder.likeText.setOnClickListener(new ExperienceLikeClickListener(
				this));
		return view;
	}
}
