/*
 * Answers a query by name from the local ctnt table first. When the network is up, it also starts
 * a sync through LocalItemSync, which receives this task and the local list. With no network and
 * no stored items, it reports an error with code 0. With no network but some stored items, the
 * local result is the only answer.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemQueryTask extends BaseTask {
	public final static int TASK_CODE = -131081;

	final ItemQueryHandler handler;
	final TaskCallback callback;
	final String name;

	public ItemQueryTask(ItemQueryHandler handler,
			String name, TaskCallback callback) {
		super(0);
		this.handler = handler;
		this.name = name;
		this.callback = callback;
	}

	@Override
	public final int getCode() {
		return TASK_CODE;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() {
		// onStart2 is called before any result, including when the query ends in an error.
		this.callback.onStart2();
		ArrayList list = BaseRequestHandler.ctntTable.queryCtnts(this.name);

		// Deliver locally stored items first, then sync over the network if possible
		if (!list.isEmpty()) {
			// A result is sent only when items are stored. pageSize is set to 1 and page to the
			// item count, so three stored items give page 3 and pageSize 1.
			PagedList pagedList = new PagedList();
			pagedList.pageSize = 1;
			pagedList.page = list.size();
			pagedList.items = list;
			this.callback.onResult(pagedList);
		}

		if (NetworkUtil.isNetworkAvailable(this.handler.activity)) {
			AppServiceHub hub = BaseRequestHandler.appServices;
			LocalItemSync sync = new LocalItemSync(this, list);
			// In async mode the sync runs on a new thread through ItemSyncRunnable; otherwise the
			// static itemWorker is given the sync listener and then getTimeout is called.
			if (AppServiceHub.asyncMode) {
				new Thread(new ItemSyncRunnable(hub, sync)).start();
			} else {
				AppServiceHub.itemWorker.setListener(sync);
				AppServiceHub.itemWorker.getTimeout();
			}
		} else if (list.isEmpty())
			this.callback.onError(
					0,
					"\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
	}
}
