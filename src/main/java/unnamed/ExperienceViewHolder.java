/*
 * Caches a row's title, preview image and like views so that ExperienceAdapter can reuse a
 * recycled row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.ExperienceActivity;

public final class ExperienceViewHolder {
	public TextView title;

	public ImageView image;

	public TextView likeText;

	final ExperienceActivity activity;

	ExperienceViewHolder(ExperienceActivity experienceactivity) {
		super();
		this.activity = experienceactivity;
	}
}
