/*
 * List adapter that reads rows directly from the owning AlarmNoticePage's noticeList on every
 * call, so it keeps no copy of the data. Each row shows a DeviceConfig's deviceName in the time
 * view and its owner in the title view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

final class  NoticeListAdapter extends BaseAdapter {
                final AlarmNoticePage page;

                NoticeListAdapter(AlarmNoticePage page) {
                    super();
                    this.page = page;
                }

                @SuppressWarnings("unchecked")
                private DeviceConfig getNotice(int position) {
                    // A null list gives a count of 0, so the list view asks for no rows and
                    // getView never sees this null.
                    if(this.page.noticeList == null) {
                        return null;
                    } else {
                        // Items must be DeviceConfig; anything else throws ClassCastException
                        // here.
                        return (DeviceConfig)this.page.noticeList.get(position);
                    }
                }

                @SuppressWarnings("unchecked")
                public final int getCount() {
                    if(this.page.noticeList == null) {
                        return 0;
                    } else {
                        return this.page.noticeList.size();
                    }
                }

                public final Object getItem(int position) {
                    return this.getNotice(position);
                }

                public final long getItemId(int position) {
                    // The position doubles as the id, so ids shift when the list changes.
                    return (long)position;
                }

                public final View getView(int position, View reusedView, ViewGroup parent) {
                    // A new row is inflated on every call and reusedView is ignored, so no state
                    // carries between rows.
                    View convertView = LayoutInflater.from(this.page.activity).inflate(R.layout.baidu_push_notice_item, null);

                    final TextView time = (TextView) convertView.findViewById(R.id.time);
                    final TextView title = (TextView) convertView.findViewById(R.id.notice_title);

                    final DeviceConfig dataItem = this.getNotice(position);

                    time.setText(dataItem.deviceName);
                    title.setText(dataItem.owner);
                    return convertView;
                }
            }
