/*
 * Handler callback for ShowMessageFromNotify. What-code 3 writes the loaded notice's content into
 * the notice text view, but only when a notice exists. What-code 4 toasts a load failure and
 * leaves via onBackPressed. Other codes are ignored. Returning false lets the Handler's own
 * handleMessage run afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obdenix.android.surfingeyes.ShowMessageFromNotify;

public final class MessageHandlerCallback implements Handler.Callback {
    final ShowMessageFromNotify activity;

    public MessageHandlerCallback(ShowMessageFromNotify notify) {
        activity = notify;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 3:
                if (this.activity.notice != null) {
                    ShowMessageFromNotify.getNoticeContent(this.activity).setText(this.activity.notice.noticeContent);
                }
                break;
            case 4:
                ToastUtil.show(this.activity, "加载失败");
                this.activity.onBackPressed();
                break;
        }
        return false;
    }
}
