package unnamed;

import java.util.ArrayList;

/**
 * The business content fetched for ItemQueryTask: it replaces what is stored for the account and
 * goes to the task's callback, unless it holds the same number of entries as the stored list,
 * which the callback already has.
 */
final class LocalItemSync implements ResponseListener {
	private final ItemQueryTask task;
	private final ArrayList stored;

	LocalItemSync(ItemQueryTask task, ArrayList stored) {
		this.task = task;
		this.stored = stored;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onError(int code, String message) {
		if (stored.isEmpty()) {
			task.callback.onError(code, message);
		}
	}

	@Override
	public void onSuccess(Object result) {
		PagedList page = (PagedList) result;
		ArrayList items = page.items == null ? new ArrayList() : page.items;
		if (items.size() == stored.size() && !stored.isEmpty()) {
			return;
		}
		BaseRequestHandler.ctntTable.deleteCtnts(task.name);
		BaseRequestHandler.ctntTable.saveCtnts(task.name, items);
		task.callback.onResult(page);
	}
}
