package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * The activity's UI handler: tasks post their results here from their threads, and each message
 * is handed on the main thread to the page the activity shows.
 */
public final class UpdateUiHandler extends Handler {
	private final BaseBusinessActivity host;

	public UpdateUiHandler(BaseBusinessActivity host) {
		super(Looper.getMainLooper());
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		if (host.curPage != null) {
			host.curPage.onMessage(msg.what, msg.getData());
		}
	}
}
