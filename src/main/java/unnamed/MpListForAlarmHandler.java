package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** The handler slot of the devices for the alarm query; no page sends through it. */
public final class MpListForAlarmHandler extends BaseRequestHandler {
	public MpListForAlarmHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
