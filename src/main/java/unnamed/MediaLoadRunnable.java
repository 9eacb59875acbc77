package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

/**
 * Background loader. For each picture it downloads the bytes, then posts message 1 with the
 * bytes, the picture's 1-based count and the total.
 */
public final class MediaLoadRunnable implements Runnable {
    final ShowMediaFromNotify activity;
    final MediaItem list;
    final int position;

    public MediaLoadRunnable(ShowMediaFromNotify notify,
            MediaItem mediaitem, int i) {
        activity = notify;
        list = mediaitem;
        position = 0;
    }

    @Override
    public final void run() {
        int i = 0;
        try {
            while (i < list.thumbUrls.size()) {
                MediaItem2 item = new MediaItem2();
                item.selected = false;
                item.isLocal = true;
                item.album = "";
                item.index = i + 1;
                item.path = (String) list.picUrls.get(i);

                Message msg = Message.obtain();
                msg.what = 1;
                Bundle data = new Bundle();
                data.putInt("media_count", i + 1);
                data.putInt("media_size", list.picUrls.size());
                data.putInt("position", position);
                data.putString("path", (String) list.picUrls.get(i));
                msg.setData(data);

                byte abyte0[] = ShowMediaFromNotify
                        .downloadBytes((String) list.picUrls.get(i));
                // The bytes travel in the message itself, so a later download cannot replace
                // them before the handler reads them.
                msg.obj = abyte0;

                activity.handler.sendMessage(msg);
                i++;
            }
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = 2;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
