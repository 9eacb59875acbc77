package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

import java.util.Calendar;

/**
 * The days of one month in a seven-column grid starting on Sunday, with the last days of the month
 * before and the first of the month after filling the first and last weeks. The month shown is
 * today's moved by the month and year offsets; today is circled. Each cell's date reads
 * "day.kind", kind being 0 for the shown month and 1 for a day of a month beside it.
 */
public final class CalendarAdapter extends BaseAdapter {
	private final Context context;
	private final String[] dates = new String[42];
	private final int showYear;
	private final int showMonth;
	private final int todayPosition;
	private int startPosition;
	private int endPosition;
	private final int firstDay;
	private final int daysInMonth;

	public CalendarAdapter(Context context, Resources resources, int monthOffset, int yearOffset,
			int curYear, int curMonth, int curDay) {
		this.context = context;
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(curYear + yearOffset, curMonth - 1, 1);
		calendar.add(Calendar.MONTH, monthOffset);
		showYear = calendar.get(Calendar.YEAR);
		showMonth = calendar.get(Calendar.MONTH) + 1;
		firstDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		calendar.add(Calendar.MONTH, -1);
		int daysBefore = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < dates.length; i++) {
			if (i < firstDay) {
				dates[i] = (daysBefore - firstDay + 1 + i) + ".1";
			} else if (i < firstDay + daysInMonth) {
				dates[i] = (i - firstDay + 1) + ".0";
			} else {
				dates[i] = (i - firstDay - daysInMonth + 1) + ".1";
			}
		}
		todayPosition = showYear == curYear && showMonth == curMonth ? firstDay + curDay - 1 : -1;
		updateStartPosition();
		updateEndPosition();
	}

	public String getShowYear() {
		return String.valueOf(showYear);
	}

	public String getShowMonth() {
		return String.valueOf(showMonth);
	}

	/** The position of the month's first day. */
	public void updateStartPosition() {
		startPosition = firstDay;
	}

	/** The position of the month's last day. */
	public void updateEndPosition() {
		endPosition = firstDay + daysInMonth - 1;
	}

	public String getDateAt(int position) {
		return dates[position];
	}

	@Override
	public int getCount() {
		return dates.length;
	}

	@Override
	public Object getItem(int position) {
		return dates[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
		}
		TextView day = (TextView) convertView.findViewById(R.id.calender_item_count);
		ImageView circle = (ImageView) convertView.findViewById(R.id.calender_iv_circle);
		day.setText(dates[position].split("\\.")[0]);
		day.setTextColor(position >= startPosition && position <= endPosition ? Color.BLACK : Color.LTGRAY);
		circle.setVisibility(position == todayPosition ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
