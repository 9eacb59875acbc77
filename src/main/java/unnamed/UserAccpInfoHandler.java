package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The handler slot of the service quota; no page sends through it. */
public final class UserAccpInfoHandler extends BaseRequestHandler {
	public UserAccpInfoHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
