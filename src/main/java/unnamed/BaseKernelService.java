package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.pelnelor.io.connect.android.ConnectReceiver;

/**
 * The app's background kernel service. Once created it is ready and is the one ConnectReceiver
 * asks to connect; connecting reports the kernel ready. Its subclass supplies the extras,
 * permissions and status hooks.
 */
public abstract class BaseKernelService extends Service {
	public static boolean isReady;
	static Context appContext;
	protected KernelManager kernelManager;

	/** Keeps the application context for the kernel. */
	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		init(this);
		ConnectReceiver.connectManager = this;
		isReady = true;
	}

	@Override
	public void onDestroy() {
		isReady = false;
		if (ConnectReceiver.connectManager == this) {
			ConnectReceiver.connectManager = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder();
	}

	public void connect() {
		if (kernelManager != null && kernelManager.isAttached()) {
			onKernelReady();
		}
	}

	protected abstract Bundle getExtras();

	public abstract void onKernelReady();

	protected abstract void onStatus(String status);

	protected abstract void onStatusDetail(String status, String detail);

	protected abstract String getClientPermission();

	protected abstract String getServicePermission();

	protected abstract void onNotice(String title, String content, String extra);

	protected abstract void onCommand(int type, Bundle bundle);
}
