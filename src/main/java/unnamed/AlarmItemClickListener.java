/*
 * Opens the media screen for a tapped alarm row. It takes the MediaItem from the page's alarmList
 * and passes its link as "title", its date as "alarmId" and isFromNotify as true, then starts
 * ShowMediaFromNotify from the page's context.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

final class AlarmItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Page whose alarmList and context each click reads; alarmList must already hold the tapped
     * row's item.
     */
    final AlarmNoticePage host;

    AlarmItemClickListener(AlarmNoticePage page) {

        this.host = page;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Logger.log("test", "position------------->" + position);
        // the list view's header occupies position 0
        MediaItem alarmInfo = (MediaItem) host.alarmList.get(position - 1);
        Intent intent = new Intent(host.context, ShowMediaFromNotify.class);
        Bundle extras = new Bundle();
        // The shared AppState flag is reset to false on every tap, before the screen is started.
        AppState.mediaShownFromNotify = false;
        extras.putString("title", alarmInfo.link);
        extras.putString("alarmId", alarmInfo.date);
        extras.putBoolean("isFromNotify", true);
        intent.setFlags(268435456);
        intent.putExtras(extras);
        Logger.log("test", "alarmInfo.puName---------->" + ((MediaItem) host.alarmList.get(position - 1)).link + "               alarmInfo.alarmId------->" + ((MediaItem) host.alarmList.get(position - 1)).date + "       alarmList-------->" + host.alarmList.size());
        Logger.log("test", "alarmInfo.puName---------->" + alarmInfo.link + "               alarmInfo.alarmId------->" + alarmInfo.date + "       alarmList-------->" + host.alarmList.size());
        host.context.startActivity(intent);
    }
}
