package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * Looks up the resources of the current theme by name. The theme is the package whose name
 * AppSettings keeps (an installed skin); without one, or when it cannot be loaded, it is the
 * app's own package.
 */
public final class ThemeChanger {
	private final Activity activity;
	private Resources resources;
	private String packageName;

	public ThemeChanger(Activity activity) {
		this.activity = activity;
		this.resources = activity.getResources();
		this.packageName = activity.getPackageName();
	}

	/** Loads the theme's resources, and hands them to a business activity. */
	public void apply() {
		String theme = AppSettings.getInstance(activity).getThemeName();
		if (!StringUtil.isEmpty(theme) && !theme.equals(activity.getPackageName())) {
			try {
				Context skin = activity.createPackageContext(theme, Context.CONTEXT_IGNORE_SECURITY);
				resources = skin.getResources();
				packageName = theme;
			} catch (Exception e) {
				Logger.log("ThemeChanger", "theme " + theme + " not loaded", e);
			}
		}
		if (activity instanceof BaseBusinessActivity) {
			((BaseBusinessActivity) activity).themeResource = resources;
		}
	}

	/** The id of the named resource of the given type ("id", "layout", ...), or 0. */
	public int getResourceId(String name, String type) {
		return resources.getIdentifier(name, type, packageName);
	}

	public Drawable getDrawable(int id) {
		return resources.getDrawable(id);
	}

	public String getString(int id) {
		return resources.getString(id);
	}

	/** Inflates the named layout, with no parent. */
	public View inflateLayout(Context context, String name) {
		return LayoutInflater.from(context).inflate(getResourceId(name, "layout"), null);
	}
}
