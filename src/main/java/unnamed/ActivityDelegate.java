/*
 * Base for objects that act for a BaseBusinessActivity page and receive its creation and
 * activity-result callbacks through two abstract methods.
 */
package unnamed;

import android.content.Intent;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public abstract class ActivityDelegate extends BasePage2 {

    protected ActivityDelegate(BaseBusinessActivity page) {
        super(page);
    }

    public abstract void onActivityCreated(BaseBusinessActivity parent);

	private static void onInit() {
	}

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

}
