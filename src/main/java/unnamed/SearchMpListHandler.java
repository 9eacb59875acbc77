package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The handler slot of the device search; no page sends through it. */
public final class SearchMpListHandler extends BaseRequestHandler {
	public SearchMpListHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
