/*
 * Handles a tap on a day of the alarm calendar: it builds a one-day range from 00:00 to 23:59 for
 * that day and sends an alarm-list request for the selected device, with the page as callback. The
 * result comes back through AlarmQueryPage.onResult and onMessage, which open the alarm list only
 * while queryPending is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.text.ParseException;

/**
 * Kept per grid; initGridView attaches a new instance to each calendar GridView it builds.
 */
final class AlarmDateItemClickListener implements AdapterView.OnItemClickListener {
	final AlarmQueryPage page;

	AlarmDateItemClickListener(
			AlarmQueryPage alarmQueryPage) {
		page = alarmQueryPage;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Both adapter positions are refreshed before reading the tapped cell, so the day, year
		// and month all come from the month shown now.
		page.calendarAdapter.updateStartPosition();
		page.calendarAdapter.updateEndPosition();
		// Only the part before the first dot is used, so a cell text such as "8.x" gives the day
		// "8".
		String date = page.calendarAdapter.getDateAt(position).split("\\.")[0];
		String year = page.calendarAdapter.getShowYear();
		String month = page.calendarAdapter.getShowMonth();
		// Raised here so that the later HZD_ALARM_QUERY_LIST_ALARM message opens the result page;
		// onMessage clears it.
		page.queryPending = true;
		// When no device id was preset, the tap is refused while the device label still shows the
		// loading or no-device placeholder text.
		if (page.deviceName != null) {
			if (!StringUtil.isNotEmpty(page.deviceName)) {
				if (page.deviceNameText.getText().equals("加载中...")) {
					ToastUtil.show(page.activity, "请先选择设备名称！");
					return;
				} else if (page.deviceNameText.getText().equals("暂无设备")) {
					ToastUtil.show(page.activity, "暂无设备");
					return;
				}
			}
		} else {
			if (page.deviceName == null) {
				if (page.deviceNameText.getText().equals("加载中...")) {
					ToastUtil.show(page.activity, "请先选择设备名称！");
					return;
				} else if (page.deviceNameText.getText().equals("暂无设备")) {
					ToastUtil.show(page.activity, "暂无设备");
					return;
				}
			}
		}

		// The year, month and day strings are joined as yyyy-MM-dd HH:mm so dateTimeFormat can
		// parse them; the same day at 00:00 and 23:59 gives a range just under a day long.
		try {
			page.startDate = page.dateTimeFormat.parse(year + "-"
					+ month + "-" + date + " 00:00");
			page.stopDate = page.dateTimeFormat
					.parse(year + "-" + month + "-"
							+ date + " 23:59");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (page.startDate.before(page.stopDate)) {
			// The label's tag holds the chosen DeviceInfo, set either by initTitleBar, by the
			// device-list message or by the first-load preselection.
			DeviceInfo deviceInfo = (DeviceInfo) page.deviceNameText
					.getTag();
			// The request reuses ProgramDetail fields: synopsis carries the stop time, poster the
			// start time and name the device mpId, as the debug log below labels them.
			ProgramDetail programDetail = new ProgramDetail();
			programDetail.synopsis = page.dateTimeFormat
					.format(page.stopDate);
			programDetail.name = deviceInfo.mpId;
			programDetail.poster = page.dateTimeFormat
					.format(page.startDate);
			programDetail.startSec = 7;
			programDetail.durationSec = 1;
			((BaseBusinessActivity) page.activity).getAlarmListUIAction
					.sendFeedbackRequest(programDetail, page);
			Logger.debug("test", "getAlarmListReq.endTime---->"
					+ programDetail.synopsis
					+ "       getAlarmListReq.mpId----->"
					+ programDetail.name
					+ "        getAlarmListReq.startTime---------->"
					+ programDetail.poster + "       pageCount---->"
					+ programDetail.startSec);
		} else {
			ToastUtil.show(page.activity, "起始时间 必须小于 结束时间！");
		}
	}
}
