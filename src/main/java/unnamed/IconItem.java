/*
 * Groups a resource id, a text label and a drawable icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconItem {
	public int resId;
	public String label;
	public Drawable icon;
}
