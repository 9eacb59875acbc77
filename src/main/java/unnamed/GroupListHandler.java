package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The handler slot of the camera groups; no page sends through it. */
public final class GroupListHandler extends BaseRequestHandler {
	public GroupListHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
