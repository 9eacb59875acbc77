package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The handler slot of the cameras near a point; no page sends through it. */
public final class MpListForMapHandler extends BaseRequestHandler {
	public MpListForMapHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
