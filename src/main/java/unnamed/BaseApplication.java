package unnamed;

import android.app.Application;
import android.content.Context;

/** The application: it builds the task bridge the activities share. */
public abstract class BaseApplication extends Application implements BridgeHost {
	private BaseBridge helper;

	public abstract BaseBridge buildBridge(Context context);

	/** The bridge, built on first use. */
	public synchronized BaseBridge getHelper() {
		if (helper == null) {
			helper = buildBridge(this);
		}
		return helper;
	}
}
