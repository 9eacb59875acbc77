package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The handler slot of the cameras of a group; no page sends through it. */
public final class MpListByGroupIdHandler extends BaseRequestHandler {
	public MpListByGroupIdHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
