/*
 * Opens ShowMessageFromNotify for a tapped notice, passing the noticeList item at the tapped
 * position as the "noticeinfo" extra with isFromNotify set false.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obdenix.android.surfingeyes.ShowMessageFromNotify;

import java.io.Serializable;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmNoticePage host;

    NoticeItemClickListener(AlarmNoticePage page) {

        this.host = page;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent(host.context, ShowMessageFromNotify.class);
        Bundle extras = new Bundle();
        extras.putBoolean("isFromNotify", false);
        // The position indexes noticeList directly, and the item must be Serializable or the cast
        // throws.
        extras.putSerializable("noticeinfo", (Serializable) host.noticeList.get(position));
        intent.putExtras(extras);
        host.context.startActivity(intent);
    }
}
