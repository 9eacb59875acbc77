/*
 * Drives the wait once configuration has started. Once a second, while time remains and the user
 * hasn't cancelled, it polls device status every fifth second, posts message 5 to refresh the
 * seconds shown, and lowers the count. On success or timeout it posts message 56.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class CountdownTask implements Runnable {

	WifiSetupPage2 page;

	public CountdownTask(WifiSetupPage2 page) {
		this.page = page;
	}

	@Override
	public void run() {
		while (page.countdown > 0 && !page.cancelled) {
			if (!page.connectSucceeded) {
				// 每5秒查询一次设备状态
				if (page.countdown % 5 == 0) {
					PuRegistration deviceStatus = new PuRegistration();
					deviceStatus.areaId = page.page.puSn;
					deviceStatus.name = page.page.mpName;

					((BaseBusinessActivity) page.activity).puAddUIAction.requestDeviceStatus(
							deviceStatus, new ConnectResultCallback(this));
				}
			}
			((BaseBusinessActivity) page.activity).updateUIHandler
					.sendEmptyMessage(5);

			page.countdown--;
			// With countdown 90, the first tick leaves 89 and sets progress 1; at 0 the ring reads
			// 90.
			page.progressRing.setProgress(90 - page.countdown);

			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (page.connectSucceeded) {
				break;
			}
		}
		((BaseBusinessActivity) page.activity).updateUIHandler
				.sendEmptyMessage(56);
	}
}
