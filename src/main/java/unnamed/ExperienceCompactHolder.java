/*
 * Holds title, detail, description and image views plus a layout for an ExperienceAdapter2 row;
 * its constructor is private.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ExperienceCompactHolder {
    public TextView titleText;
    public TextView detailText;
    public ImageView imageView;
    public TextView descriptionText;
    public RelativeLayout layout;
    
    final ExperienceAdapter2 owner;

	private ExperienceCompactHolder(ExperienceAdapter2 adapter) {
		super();
		owner = adapter;
	}
}
