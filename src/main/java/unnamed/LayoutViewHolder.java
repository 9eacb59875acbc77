/*
 * Holds an image, a text, a title and a container view for one row, together with the owning
 * experience activity; its only constructor is private.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.ExperienceActivity;

public final class LayoutViewHolder {
	public ImageView image;

	public TextView text;

	public TextView title;

	public RelativeLayout container;

	private LayoutViewHolder(ExperienceActivity experienceactivity) {
		super();
		this.activity = experienceactivity;
	}

	final ExperienceActivity activity;
}
