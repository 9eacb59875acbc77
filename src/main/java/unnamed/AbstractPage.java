package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** A page of a business activity. */
public abstract class AbstractPage extends BasePage2 {
	public AbstractPage(BaseBusinessActivity activity) {
		super(activity);
	}
}
