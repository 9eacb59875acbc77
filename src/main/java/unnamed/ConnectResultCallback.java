/*
 * Records the outcome of a device-status query on the page watched by a CountdownTask. A
 * DeviceStatus with status 0 marks the connection succeeded and any other status clears it;
 * results of other types change nothing.
 */
package unnamed;

final class ConnectResultCallback implements TaskCallback {

	CountdownTask watchdog;

	public ConnectResultCallback(CountdownTask countTask) {
		this.watchdog = countTask;
	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onProgress(Object message, int stats) {
	}

	@Override
	public void onResult(Object data) {
		if (data instanceof DeviceStatus) {
			if (((DeviceStatus) data).status == 0) {
				watchdog.page.connectSucceeded = true;
			} else {
				watchdog.page.connectSucceeded = false;
			}
		}
	}

	@Override
	public void onError(int code, String message) {
	}
}
