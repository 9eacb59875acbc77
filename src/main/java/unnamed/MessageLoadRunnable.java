/*
 * Starts loading a TitleRecord request for ShowMessageFromNotify, with a MessageLoadCallback as
 * listener. When AppServiceHub.asyncMode is set, a RecordLoadTask runs on a new thread. Otherwise
 * the request goes to the shared static AppServiceHub.sender.
 */
package unnamed;

import com.obdenix.android.surfingeyes.ShowMessageFromNotify;

public final class MessageLoadRunnable implements Runnable {
    final ShowMessageFromNotify activity;
    final TitleRecord request;

    public MessageLoadRunnable(ShowMessageFromNotify notify,
            TitleRecord titlerecord) {
        activity = notify;
        request = titlerecord;
    }

    @Override
    public final void run() {
        ShowMessageFromNotify notify = activity;
        AppServiceHub database = ShowMessageFromNotify
                .getDataManager(notify);
        ResponseListener cb = new MessageLoadCallback(this);
        TitleRecord status = request;

        if (AppServiceHub.asyncMode) {
            new Thread(new RecordLoadTask(database, cb, status)).start();
        } else {
            // The listener is set before execute so it is in place for the result. Because sender
            // is shared, a later request replaces this listener.
            AppServiceHub.sender.setListener(cb);
            AppServiceHub.sender.execute(status);
            return;
        }
    }
}
