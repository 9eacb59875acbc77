/*
 * Runs the app under the FreshProcess runner, with Host.server as the backend each test seeds and
 * checks against, to cover the alarm and notice lists of the message centre, querying alarms by
 * calendar day and then by hour range, opening an alarm's picture and video, an empty day, and
 * push-notification clicks. todaysAlarms takes a player screen through its device menu to the
 * alarm query page and taps today's cell, so the list tests begin on AlarmListPage. Each assertion
 * runs only after host.pump() or host.until(...) has let the asynchronous replies arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.AccountTest.click;
import static unnamed.AccountTest.page;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.obdenix.android.surfingeyes.FreshProcess;
import com.obdenix.android.surfingeyes.Host;
import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ShowMediaFromNotify;
import com.obdenix.android.surfingeyes.ShowMessageFromNotify;
import com.obdenix.android.surfingeyes.ui.XListView.XListView;

@RunWith(FreshProcess.class)
public class AlarmsTest {
	/**
	 * Used both to stamp seeded alarms and to find today's calendar cell, so both refer to the
	 * same day; positions 8 and 9 of the result are the day of the month, e.g. a string ending in
	 * "-07" parses to 7.
	 */
	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static int rows(Host host, int list) {
		// The adapter of a ListView with header or footer views counts those views too, so they
		// are subtracted to leave only data rows.
		ListView view = (ListView) host.top().findViewById(list);
		return view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
	}

	/** The alarm query of the first camera, opened from its player's device menu, on today's alarms. */
	static Host todaysAlarms(Host host) {
		PlayerTest.menu(host, 5);
		assertTrue(page(host) instanceof AlarmQueryPage);
		// The flipper's first child is the month grid on show when the query page opens.
		android.widget.GridView calendar = (android.widget.GridView) ((android.widget.ViewFlipper) host.top().findViewById(R.id.flipper)).getChildAt(0);
		CalendarAdapter days = (CalendarAdapter) calendar.getAdapter();
		// The month's own days: a small day number also ends the grid, a large one also starts it.
		int day = Integer.parseInt(today().substring(8));
		// Stays -1 until a match. For day 3, a match at cell 5 is kept and a later "3" at cell 36
		// is skipped because 3 is not over 14. For day 28, a match at cell 0 is replaced by the
		// one at cell 30.
		int position = -1;
		for (int i = 0; i < days.getCount(); i++) {
			// Only the text before the first dot of a cell's date is compared, as a whole number
			// string such as "7".
			if (days.getDateAt(i).split("\\.")[0].equals(String.valueOf(day)) && (position < 0 || day > 14)) {
				position = i;
			}
		}
		// Clicking the cell starts the query for that day; pump then lets its result replace the
		// query page.
		calendar.performItemClick(days.getView(position, null, calendar), position, position);
		return host.pump();
	}

	@Test
	public void messageCentreListsAlarmsAndNoticesAndLoadsMore() {
		Host host = DevicesTest.home();
		// Adds eight alarms at 10:30:00 to 17:30:00 today (" 1" + 0 gives " 10:30:00").
		for (int i = 0; i < 8; i++) {
			Host.server.addAlarm(PlayerTest.camera(), today() + " 1" + i + ":30:00", false);
		}
		click(host, R.id.reside_mess);
		// The first page shows 7 rows; loadMore below asks for the next page, after which 10 rows
		// are listed.
		assertEquals(7, rows(host, R.id.baidu_push_alarm_listView));
		XListView.loadMore((XListView) host.top().findViewById(R.id.baidu_push_alarm_listView));
		host.pump();
		assertEquals(10, rows(host, R.id.baidu_push_alarm_listView));
		click(host, R.id.baidu_push_notice_list);
		assertEquals(2, rows(host, R.id.baidu_push_notice_listView));
		ListView notices = (ListView) host.top().findViewById(R.id.baidu_push_notice_listView);
		// A view freshly built by the adapter is passed so the click carries the same row the list
		// would show for position 0.
		notices.performItemClick(notices.getAdapter().getView(0, null, notices), 0, 0);
		host.pump();
		assertTrue(host.top() instanceof ShowMessageFromNotify);
		// Index 2 of a server notice record is the text the detail screen must show.
		assertEquals(Host.server.notices.get(0)[2], ((android.widget.TextView) host.top().findViewById(R.id.notice_content)).getText().toString());
	}

	@Test
	public void queryByDayThenByTimeRange() {
		Host host = todaysAlarms(PlayerTest.player());
		assertTrue(page(host) instanceof AlarmListPage);
		// Two alarms fall on today before the hour range narrows them.
		assertEquals(2, ((AlarmListPage) page(host)).alarmList.size());
		click(host, R.id.choose_time);
		RangeTimePickerDialog range = (RangeTimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// Sets the range to hours 9 to 12, which must leave only the 09:10:00 alarm.
		range.startHourWheel.setCurrentItem(9);
		range.stopHourWheel.setCurrentItem(12);
		long t = android.os.SystemClock.uptimeMillis();
		// A touch down and up at the same point and instant, after the item is set, goes through
		// the wheel's own touch handling before OK is pressed.
		range.stopHourWheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		range.stopHourWheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		range.findViewById(R.id.time_picker_ok).performClick();
		host.pump();
		assertEquals(1, ((AlarmListPage) page(host)).alarmList.size());
		assertEquals(today() + " 09:10:00", ((MediaItem) ((AlarmListPage) page(host)).alarmList.get(0)).subtitle);
		// Every dialog shown during the query, the range picker included, must be closed once the
		// filtered list is back.
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			assertTrue(!dialog.isShowing());
		}
	}

	@Test
	public void alarmPictureOpensAndVideoPlays() {
		Host host = todaysAlarms(PlayerTest.player());
		ListView list = (ListView) host.top().findViewById(R.id.alarm_listView);
		ListAdapter alarms = list.getAdapter();
		java.util.List<?> items = ((AlarmListPage) page(host)).alarmList;
		// The row at headers + 1 is data item 1; its thumbnail loads in the background, so the
		// test waits for it before clicking.
		assertTrue(host.until(() -> alarms.getView(list.getHeaderViewsCount() + 1, null, list) != null
				&& ((MediaItem) items.get(1)).thumbnail != null));
		alarms.getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.alarm_image_one).performClick();
		assertTrue(host.until(() -> page(host) instanceof MediaShowPage));
		// Back returns to the list, whose row at the header count is data item 0, the one whose
		// video is played.
		host.top().onBackPressed();
		host.pump();
		alarms.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.alarm_video).performClick();
		assertTrue(host.until(() -> host.top() instanceof OnlineMediaPlayActivity));
		OnlineMediaPlayActivity player = host.top(OnlineMediaPlayActivity.class);
		// Progress above zero shows the stream is actually advancing, not just that the player
		// opened.
		assertTrue(host.until(() -> OnlineMediaPlayActivity.getPlaySeekBar(player).getProgress() > 0));
	}

	@Test
	public void dayWithoutAlarmsSaysSo() {
		Host host = PlayerTest.player();
		// Cleared after the player is open but before the calendar tap, since the day's query runs
		// on that tap.
		Host.server.alarms.clear();
		todaysAlarms(host);
		assertEquals("该时间段内无告警信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushesOpenTheAlarmAndTheNotice() {
		Host host = DevicesTest.home();
		// The notification-click action, limited to the app's package by setPackage, carries
		// noticeType "A" and the id of the server's first alarm in custom_content, which should
		// open that alarm's media screen.
		Intent alarm = new Intent("com.baidu.android.pushservice.action.notification.CLICK")
				.setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra("title", "告警").putExtra("description", "门口有人")
				.putExtra("custom_content", "{\"noticeType\":\"A\",\"alarmId\":\"" + Host.server.alarms.get(0).id + "\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(alarm);
		host.pump();
		assertTrue(host.top() instanceof ShowMediaFromNotify);
		host.top().onBackPressed();
		host.pump();
		// noticeType "N" with noticeId "1" must open the message screen showing the server's first
		// notice.
		Intent notice = new Intent("com.baidu.android.pushservice.action.notification.CLICK")
				.setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra("title", "公告").putExtra("description", "系统维护通知")
				.putExtra("custom_content", "{\"noticeType\":\"N\",\"noticeId\":\"1\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(notice);
		host.pump();
		assertTrue(host.top() instanceof ShowMessageFromNotify);
		assertEquals(Host.server.notices.get(0)[2], ((android.widget.TextView) host.top().findViewById(R.id.notice_content)).getText().toString());
		host.top().onBackPressed();
		host.pump();
		// The alarm was deleted on the server after its push went out.
		RuntimeEnvironment.getApplication().sendBroadcast(alarm.putExtra("custom_content", "{\"noticeType\":\"A\",\"alarmId\":\"999\"}"));
		assertTrue(host.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()) && !(host.top() instanceof ShowMediaFromNotify)));
		// Clears the previous failure toast so the next wait can only pass on a toast from the
		// notice push.
		ShadowToast.reset();
		RuntimeEnvironment.getApplication().sendBroadcast(notice.putExtra("custom_content", "{\"noticeType\":\"N\",\"noticeId\":\"999\"}"));
		assertTrue(host.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()) && !(host.top() instanceof ShowMessageFromNotify)));
	}
}
