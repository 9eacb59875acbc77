/*
 * Handles messages for AlarmNoticePage: code 103 redraws the alarm list through alarmAdapter, and
 * any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class UiHandler extends Handler {
    final AlarmNoticePage host;

    UiHandler(AlarmNoticePage page) {

        this.host = page;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 103:
                host.alarmAdapter.notifyDataSetChanged();
        }
    }
}
