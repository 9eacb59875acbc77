/*
 * Sends the stored TitleRecord as a query on behalf of a ShowMediaFromNotify, and a NotifyListener
 * passes the results back to that same object.
 */
package unnamed;

import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

public final class MediaNotifyTask implements Runnable {
	final ShowMediaFromNotify notify;
	final TitleRecord callback;

	public MediaNotifyTask(ShowMediaFromNotify notify, TitleRecord record) {
		this.notify = notify;
		this.callback = record;
	}

	@Override
	public final void run() {
		AppServiceHub hub = ShowMediaFromNotify.getDataManager(notify);
		NotifyListener listener = new NotifyListener(this);
		TitleRecord record = this.callback;
		// When asyncMode is set, a new thread dispatches the request. Otherwise the static
		// requestManager receives the listener first and then the query.
		if (AppServiceHub.asyncMode) {
			new Thread(new RequestDispatchTask(hub, listener, record)).start();
		} else {
			AppServiceHub.requestManager.setListener(listener);
			AppServiceHub.requestManager.setQuery(record);
		}
	}
}
