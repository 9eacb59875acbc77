/*
 * Feeds the host page's alarmList to a list view. Count and items come straight from that list,
 * and each row is inflated anew with the alarm's time, name, type icon and label, plus a cached
 * thumbnail when one is found. A null alarmList gives an empty list, not an exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

final class AlarmListAdapter extends BaseAdapter {
    final AlarmNoticePage host;

    AlarmListAdapter(AlarmNoticePage page) {

        this.host = page;
    }

    /**
     * Returns null while the page has no list; otherwise the index must lie within alarmList.
     */
    private MediaItem getAlarm(int index) {
        return host.alarmList == null?null:(MediaItem)host.alarmList.get(index);
    }

    @Override
    public final int getCount() {
        return host.alarmList == null?0:host.alarmList.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.getAlarm(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so an id follows the row's place in the list, not the alarm.
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(host.activity).inflate(R.layout.baidu_push_alarm_item, null);
        TextView timeText = (TextView)convertView.findViewById(R.id.time);
        TextView nameText = (TextView)convertView.findViewById(R.id.alarm_mp_name);
        TextView typeText = (TextView)convertView.findViewById(R.id.alarm_type);
        ImageView typeLogo = (ImageView)convertView.findViewById(R.id.alarm_type_logo);
        ImageView alarmImage = (ImageView)convertView.findViewById(R.id.alarm_image);
        MediaItem alarm = this.getAlarm(position);
        // subtitle holds the time text, and every ".0" in it is removed, e.g. "12:30:05.0" becomes
        // "12:30:05".
        timeText.setText(alarm.subtitle.replace(".0", ""));
        nameText.setVisibility(View.VISIBLE);
        nameText.setText(alarm.link);
        // title must parse as an integer or this throws; codes other than the three below leave
        // the icon and label as the layout sets them.
        switch(Integer.valueOf(alarm.title).intValue()) {
            case 100013:
                typeLogo.setImageResource(R.drawable.timeline_icon_input_arm);
                typeText.setText("报警告警");
                break;
            case 100021:
                typeLogo.setImageResource(R.drawable.timeline_icon_infrared_arm);
                typeText.setText("红外线告警");
                break;
            case 100023:
                typeLogo.setImageResource(R.drawable.timeline_icon_door_arm);
                typeText.setText("门告警");
                break;
        }

        if(alarm.thumbUrls.size() > 0) {
            String cacheKey = ((String)alarm.thumbUrls.get(0)).replaceAll("[^\\w]", "");
            alarm.thumbnail = host.imageLoader.getCachedImage(cacheKey);
        }

        // A placeholder is set first, then the thumbnail replaces it, or a fallback image does
        // when none is held; with empty thumbUrls an earlier bitmap on the item is still used.
        alarmImage.setImageResource(R.drawable.pic_buffer);
        if(alarm.thumbnail != null) {
            alarmImage.setImageBitmap(alarm.thumbnail);
        } else {
            alarmImage.setImageResource(R.drawable.pic_un);
        }

        return convertView;
    }
}
