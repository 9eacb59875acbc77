/*
 * Base for pages hosted by a BaseBusinessActivity. It gives no-op defaults for the page lifecycle:
 * enter and leave return 0, and onMessage and setStatus do nothing. It also provides a shared
 * title bar setup. Subclasses inflate rootView in createView and then call initTitleBar, which
 * finds the title views by resource name through the activity's changeTheme and styles them.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public abstract class BasePage extends AbstractPage {
    public static String defaultTitle = "";
    protected RelativeLayout titleLayout;
    protected TextView leftText;
    protected TextView titleText;
    protected TextView rightText;
    protected TextView subtitleText;

    public BasePage(BaseBusinessActivity baseBusinessActivity) {
        super(baseBusinessActivity);
    }

    @Override
    public int enter(PageEvent event) {
        return 0;
    }

    /**
     * Returns rootView as it stands and inflates nothing, so the result depends on a subclass
     * having built the view.
     */
    public View createView(Activity activity, int i) {
        return rootView;
    }

    @Override
    public View updateView(int i, RequestInfo req) {
        return null;
    }

    @Override
    public int leave(PageEvent event) {
        return 0;
    }

    @Override
    public void onMessage(int what, Bundle bundle) {
    }

    @Override
    public void setStatus(int status) {
    }

    @Override
    public View createViewFor(Object obj, int i) {
        // Casts the opaque argument to Activity; any other type throws ClassCastException.
        return createView((Activity) obj, i);
    }

    /**
     * Requires rootView to hold a layout with the common_title_* ids and activity to be a
     * BaseBusinessActivity. The ids are resolved by name through changeTheme rather than through R
     * constants.
     */
    protected void initTitleBar() {
        this.titleLayout = (RelativeLayout) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_rl", "id"));
        this.leftText = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_left_txt", "id"));
        this.titleText = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_center_txt", "id"));
        this.rightText = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_right_txt", "id"));
        this.subtitleText = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_center_down_txt", "id"));
        // The layout and the right text get the title_black_color colour loaded as a drawable. The
        // left text gets the back-button drawable, which each subclass shown wires to
        // onBackPressed.
        this.titleLayout.setBackgroundDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("title_black_color", "color")));
        this.leftText.setBackgroundDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("titlebar_btn_back", "drawable")));
        this.rightText.setBackgroundDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("title_black_color", "color")));
    }
}
