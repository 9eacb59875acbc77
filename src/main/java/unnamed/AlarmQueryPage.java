/*
 * Lets the user pick a monitoring device and a day on a swipeable month calendar, then requests
 * that day's alarm records and opens AlarmListPage with them. createView builds the view only once
 * per instance: it reads today's date, inflates the layout, wires the views in initTitleBar and
 * sends the device-list request. Task results reach onResult, which stores them in alarmList or
 * alarmRecords and posts a message id to the activity's updateUIHandler; onMessage then updates
 * the views. A month change builds a fresh GridView and CalendarAdapter and flips to it, stepping
 * the static yearState shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 查询告警页面
 * 
 *
 */
public final class AlarmQueryPage extends BasePage implements View.OnClickListener,
		TaskCallback {

	/**
	 * Message ids posted to updateUIHandler and dispatched in onMessage, which also handles 36 and
	 * 95 as literals.
	 */
	private static final int HZD_ALARM_QUERY_START_DATE = 46;
	private static final int HZD_ALARM_QUERY_STOP_DATE = 47;
	private static final int HZD_ALARM_QUERY_UPDATE_DEVICE_LIST = 19;
	private static final int HZD_ALARM_QUERY_UPDATE_DEVICE_NAME = 4;
	private static final int HZD_ALARM_QUERY_LIST_ALARM = 12;
	private RelativeLayout startTimeLayout;
	private RelativeLayout stopTimeLayout;
	private RelativeLayout deviceInfoLayout;
	private TextView startTimeText;
	private TextView stopTimeText;
	TextView deviceNameText;
	private TextView queryButton;
	/**
	 * Set from the last ProgramBlock result; onMessage treats null as no alarms in the range.
	 */
	ArrayList alarmRecords = null;
	/**
	 * Items of the ContentBlock result, read as DeviceInfo entries and handed to DeviceListPage.
	 */
	ArrayList alarmList = null;
	/**
	 * Lets the device-name message preselect the first device only once, and only when no device
	 * id was preset.
	 */
	boolean firstLoad = true;
	/**
	 * mpId from setMonitorInfo; when it is non-empty the device selector is hidden and this id is
	 * queried.
	 */
	String deviceName = null;
	boolean queryPending = false;
	private DeviceInfo monitorInfo = null;
	/**
	 * Set when the view is first built and cleared by the back button or handleBack, so only the
	 * first back press opens the media play screen.
	 */
	boolean returnToMediaPlay = false;
	CalendarAdapter calendarAdapter = null;
	Calendar calendar;
	/**
	 * Static, so the month step survives across page instances; it changes by one on each month
	 * switch before a new CalendarAdapter is built.
	 */
	private static int yearState = 0;
	/**
	 * Passed to every CalendarAdapter; nothing in this class changes it from 0.
	 */
	private static int monthState = 0;
	private TextView currentMonthText;
	private ImageView nextMonthButton;
	private ImageView prevMonthButton;
	private GridView gridView = null;
	private int currentYear = 0;
	private int currentMonth = 0;
	private int currentDay = 0;
	private String currentDate = "";
	/**
	 * Child index given to the month switches by the arrow buttons; it stays 0, as the fling path
	 * also passes.
	 */
	private int monthOffset = 0;
	/**
	 * Both formats are created in initDateTimeDisplay, so it must run before any parse or format
	 * call here.
	 */
	SimpleDateFormat dateTimeFormat;
	SimpleDateFormat dateFormat;
	Date startDate;
	Date stopDate;
	CustomProgressDialog progressDialog;
	private ViewFlipper flipper = null;
	GestureDetector gestureDetector = null;

	public AlarmQueryPage(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * The new grid is added after the current child, shown with a left-push animation, and then
	 * the old child at index 0 is removed, so the flipper holds one grid again.
	 */
	void showNextMonth(int index) {
		initGridView();
		yearState++;
		calendarAdapter = new CalendarAdapter(activity,
				((BaseBusinessActivity) activity).getResources(), yearState,
				monthState, currentYear, currentMonth, currentDay);
		gridView.setAdapter(calendarAdapter);
		updateMonthTitle(currentMonthText);
		// With index 0 the new grid lands at position 1, right after the grid now shown.
		flipper.addView(gridView, index + 1);
		flipper.setInAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.push_left_out));
		flipper.showNext();
		flipper.removeViewAt(0);
	}

	private void updateMonthTitle(TextView titleView) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(calendarAdapter.getShowYear()).append("年")
				.append(calendarAdapter.getShowMonth()).append("月\t");
		titleView.setText(buffer);
	}

	/**
	 * Mirrors showNextMonth: with two children, showPrevious wraps from child 0 to the newly added
	 * child 1, so removing index 0 drops the old month.
	 */
	final void showPreviousMonth(int index) {
		initGridView();
		yearState--;
		calendarAdapter = new CalendarAdapter(activity,
				((BaseBusinessActivity) activity).getResources(), yearState,
				monthState, currentYear, currentMonth, currentDay);
		gridView.setAdapter(calendarAdapter);
		updateMonthTitle(currentMonthText);
		flipper.addView(gridView, index + 1);
		flipper.setInAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.push_right_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.push_right_out));
		flipper.showPrevious();
		flipper.removeViewAt(0);
	}

	/**
	 * Builds a fresh grid each time because the flipper removes the old one; only gridView is
	 * replaced, so callers must set its adapter afterwards.
	 */
	private void initGridView() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
		Display display = ((BaseBusinessActivity) activity)
				.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		display.getHeight();
		gridView = new GridView(activity);
		gridView.setNumColumns(7);
		// The screen width in pixels is split over the 7 columns before dpToPx converts it.
		gridView.setColumnWidth(ScreenUtil.dpToPx(width / 7));
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(R.color.common_transparent);
		gridView.setVerticalSpacing(ScreenUtil.dpToPx(1.0F));
		gridView.setHorizontalSpacing(ScreenUtil.dpToPx(1.0F));
		// The touch listener forwards events to gestureDetector, so the detector must exist before
		// a grid receives touches.
		gridView.setOnTouchListener(new AlarmQueryTouchListener(
				this));
		gridView.setOnItemClickListener(new AlarmDateItemClickListener(
				this));
		gridView.setLayoutParams(layoutParams);
	}

	/**
	 * Pre-fills the start and stop labels with the last 24 hours; it needs startTimeText and
	 * stopTimeText, which initTitleBar looks up.
	 */
	private void initDateTimeDisplay() {
		dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		long now = System.currentTimeMillis();
		stopDate = new Date(now);
		// 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, which still fits in an int.
		startDate = new Date(now - 1000 * 60 * 60 * 24);
		stopTimeText.setText(dateTimeFormat.format(stopDate));
		startTimeText.setText(dateTimeFormat.format(startDate));
	}

	@Override
	public int enter(PageEvent event) {
		return 0;
	}

	@Override
	public View createView(Activity activity, int requestCode) {
		// The view is built only once; later calls return the cached rootView.
		if (rootView == null) {
			returnToMediaPlay = true;

			Date date = new Date();

			// The y-M-d pattern has no zero padding, and splitting on "-" yields the year, month
			// and day as plain integers.
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-M-d");
			currentDate = formater.format(date);

			currentYear = Integer.parseInt(currentDate.split("-")[0]);
			currentMonth = Integer.parseInt(currentDate.split("-")[1]);
			currentDay = Integer.parseInt(currentDate.split("-")[2]);
			rootView = LayoutInflater.from(this.activity).inflate(
					R.layout.query_alarm_page, null);
			// initTitleBar must run before initDateTimeDisplay, which writes into the labels it
			// finds.
			initTitleBar();
			initDateTimeDisplay();
			RatioRecord ratioRecord = new RatioRecord();
			ratioRecord.numerator = 10;
			ratioRecord.denominator = 1;
			((BaseBusinessActivity) this.activity).getMpListUIAction
					.execute(ratioRecord, this);
		}
		return rootView;
	}

	/**
	 * Shows the loading indicator; onResult, onError and onProgress hide it.
	 */
	@Override
	public void onStart2() {
		ToastUtil.showLoading(activity, true);
	}

	@Override
	public void onMessage(int messageId, Bundle bundle) {
		switch (messageId) {
		// Acts only for a query started by a calendar tap; with records present it opens
		// AlarmListPage for the current range and the device in the label's tag.
		case HZD_ALARM_QUERY_LIST_ALARM:
			if (queryPending) {
				queryPending = false;
				if (alarmRecords == null) {
					Logger.debug("devlog", "hehehe");
					ToastUtil.show(activity, "该时间段内无告警信息");
					return;
				} else {
					DeviceInfo item = (DeviceInfo) deviceNameText.getTag();
					AlarmListPage alarmListPage = new AlarmListPage(
							(BaseBusinessActivity) activity,
							dateTimeFormat.format(startDate),
							dateTimeFormat.format(stopDate), item.mpId,
							item.mpName, alarmRecords);
					((BaseBusinessActivity) activity).changePage(
							alarmListPage, 0);
					return;
				}
			}
			break;
		// The bundle supplies the chosen device; its tag gets a DeviceInfo carrying only mpId.
		case HZD_ALARM_QUERY_UPDATE_DEVICE_LIST:
			if (bundle != null) {
				DeviceInfo item = new DeviceInfo();
				item.mpId = bundle.getString("deviceposition");
				deviceNameText.setText(bundle.getString("devicename"));
				deviceNameText.setTag(item);
			}
			break;
		case HZD_ALARM_QUERY_UPDATE_DEVICE_NAME:
			// setCompoundDrawables draws nothing without bounds, so the arrow's bounds are set to
			// its minimum size first.
			Drawable drawable = ((BaseBusinessActivity) activity).changeTheme
					.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId(
							"right_more", "drawable"));
			drawable.setBounds(0, 0,
					drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			deviceNameText.setCompoundDrawables(null, null, drawable,
					null);
			deviceNameText.setCompoundDrawablePadding(10);
			if (alarmList == null) {
				deviceNameText.setText("暂无设备");
				break;
			}
			if (firstLoad) {
				// With no preset device, the first entry of alarmList becomes the selection and
				// firstLoad turns false so later messages keep the user's choice.
				if (StringUtil.isEmpty(deviceName)) {
					deviceNameText.setText(((DeviceInfo) alarmList.get(0)).mpName);
					DeviceInfo item = (DeviceInfo) alarmList
							.get(0);
					deviceNameText.setTag(item);
					deviceInfoLayout.setVisibility(View.VISIBLE);
					firstLoad = !firstLoad;
					break;
				}
				deviceInfoLayout.setVisibility(View.GONE);
			}
			break;
		// A non-empty "date" string from the bundle replaces startDate and the start label; the
		// stop case below does the same for stopDate.
		case HZD_ALARM_QUERY_START_DATE:
			if (StringUtil.isNotEmpty(bundle.getString("date"))) {
				String startTime = bundle.getString("date");
				try {
					startDate = dateTimeFormat.parse(startTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				startTimeText.setText(startTime);
			}
			break;
		case HZD_ALARM_QUERY_STOP_DATE:
			if (StringUtil.isNotEmpty(bundle.getString("date"))) {
				String stopTime = bundle.getString("date");
				try {
					stopDate = dateTimeFormat.parse(stopTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				stopTimeText.setText(stopTime);
			}
			break;
		// A true "progress" flag shows the dialog, created on first need; false dismisses it and
		// drops it so the next show makes a new one.
		case 36:
			if (bundle.getBoolean("progress")) {
				if (progressDialog == null)
					progressDialog = CustomProgressDialog
							.newInstance(context);
				progressDialog.show();
			} else if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			break;
		// Shows the text posted by onError.
		case 95:
			String message = bundle.getString("message");
			ToastUtil.show(activity, message);
			break;

		}
	}

	/**
	 * The error text goes to the handler as message 95 instead of straight to a toast, so it is
	 * shown from onMessage like every other view update.
	 */
	@Override
	public void onError(int errorCode, String errorMessage) {
		ToastUtil.showLoading(activity, false);

		Message message = Message.obtain();
		message.what = 95;
		Bundle bundle = new Bundle();
		bundle.putString("message", errorMessage);
		message.setData(bundle);
		((BaseBusinessActivity) activity).updateUIHandler
				.sendMessage(message);
	}

	/**
	 * Must be called before the view is built for initTitleBar to hide the device selector; it
	 * also supplies the extra sent by the back actions.
	 */
	public final void setMonitorInfo(DeviceInfo monitorInfo) {
		this.monitorInfo = monitorInfo;
		deviceName = monitorInfo.mpId;
	}

	@Override
	public final void onResult(Object result) {
		ToastUtil.showLoading(activity, false);
		// A null result only hides the loading indicator; results of other types are ignored as
		// well.
		if (result == null) {
			return;
		}
		// Device-list results fill alarmList and alarm queries fill alarmRecords; each posts its
		// own message id so onMessage updates the views.
		if ((result instanceof ContentBlock)) {
			Logger.debug("devlog", "1");
			alarmList = ((ContentBlock) result).items;

			Message message = Message.obtain();
			message.what = HZD_ALARM_QUERY_UPDATE_DEVICE_NAME;
			((BaseBusinessActivity) activity).updateUIHandler
					.sendMessage(message);
		} else if ((result instanceof ProgramBlock)) {
			Logger.debug("devlog", "2");
			alarmRecords = ((ProgramBlock) result).entries;

			Message message = Message.obtain();
			message.what = HZD_ALARM_QUERY_LIST_ALARM;
			((BaseBusinessActivity) activity).updateUIHandler
					.sendMessage(message);
		}
	}

	@Override
	public void onProgress(Object object, int progress) {
		ToastUtil.showLoading(activity, false);
	}

	@Override
	public View createViewFor(Object object, int requestCode) {
		return createView((Activity) object, requestCode);
	}

	/**
	 * Looks up every view through the theme's resource ids, wires the click listeners and puts the
	 * current month's grid into the flipper.
	 */
	@Override
	public void initTitleBar() {
		super.initTitleBar();

		deviceInfoLayout = ((RelativeLayout) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("device_info", "id")));
		deviceNameText = ((TextView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("device_name_query_alarm", "id")));
		// With a preset device the selector is hidden and the tag holds a DeviceInfo with only
		// mpId, which the day-click request reads.
		if ((deviceName != null) && (StringUtil.isNotEmpty(deviceName))) {
			deviceInfoLayout.setVisibility(View.GONE);
			DeviceInfo item = new DeviceInfo();
			item.mpId = deviceName;
			deviceNameText.setTag(item);
		} else {
			deviceInfoLayout.setVisibility(View.VISIBLE);
		}
		startTimeLayout = ((RelativeLayout) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("start_time", "id")));
		stopTimeLayout = ((RelativeLayout) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("stop_time", "id")));
		startTimeText = ((TextView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("start_time_text", "id")));
		stopTimeText = ((TextView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("stop_time_text", "id")));
		queryButton = ((TextView) rootView
				.findViewById(((BaseBusinessActivity) activity).changeTheme
						.getResourceId("alarm_quary", "id")));
		titleText
				.setText(((BaseBusinessActivity) activity).changeTheme.getString(
						((BaseBusinessActivity) activity).changeTheme.getResourceId(
								"query_alarm_title_name", "string")));
		rightText.setVisibility(View.GONE);
		stopTimeLayout.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		deviceInfoLayout.setOnClickListener(this);
		leftText.setOnClickListener(this);
		startTimeText.setOnClickListener(this);
		stopTimeText.setOnClickListener(this);
		deviceNameText.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		// The arrow drawable is removed until the device-name message adds it back.
		deviceNameText.setCompoundDrawables(null, null, null, null);

		currentMonthText = (TextView) rootView.findViewById(R.id.currentMonth);
		prevMonthButton = (ImageView) rootView.findViewById(R.id.prevMonth);
		nextMonthButton = (ImageView) rootView.findViewById(R.id.nextMonth);
		prevMonthButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);

		// Built before initGridView, because every grid's touch listener forwards events to this
		// detector.
		gestureDetector = new GestureDetector(activity,
				new AlarmFlingListener(this));
		flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
		// The flipper is cleared so it holds exactly one grid, at index 0, which the month
		// switches later replace.
		flipper.removeAllViews();
		calendarAdapter = new CalendarAdapter(activity,
				((BaseBusinessActivity) activity).getResources(), yearState,
				monthState, currentYear, currentMonth, currentDay);
		initGridView();
		gridView.setAdapter(calendarAdapter);
		flipper.addView(gridView, 0);
		updateMonthTitle(currentMonthText);
	}

	@Override
	public int leave(PageEvent event) {
		return 0;
	}

	@Override
	public void onClick(View view) {
		// Each picker starts at the current range bound and is tagged "start" or "stop"; its width
		// is set to 95% of the screen after show, once its window exists.
		if ((view == startTimeText) || (view == startTimeLayout)) {
			TimePickerDialog2 startTimePickerDialog = new TimePickerDialog2(
					context, (BaseBusinessActivity) activity,
					R.style.no_title_dialog, startDate, "start");

			startTimePickerDialog.show();
			WindowManager.LayoutParams params = startTimePickerDialog.getWindow()
					.getAttributes();
			params.width = ((int) (ScreenUtil.screenWidth * 0.95));
			startTimePickerDialog.getWindow().setAttributes(params);
		}
		if ((view == stopTimeText) || (view == stopTimeLayout)) {
			TimePickerDialog2 stopTimePickerDialog = new TimePickerDialog2(
					context, (BaseBusinessActivity) activity,
					R.style.no_title_dialog, stopDate, "stop");
			stopTimePickerDialog.show();
			WindowManager.LayoutParams params = stopTimePickerDialog.getWindow()
					.getAttributes();
			params.width = ((int) (ScreenUtil.screenWidth * 0.95));
			stopTimePickerDialog.getWindow().setAttributes(params);
		}
		// Device selection is refused while the label shows a placeholder; otherwise
		// DeviceListPage opens, given the loaded list when there is one.
		if ((view == deviceNameText) || (view == deviceInfoLayout)) {
			if (deviceNameText.getText().equals("加载中...")) {
				ToastUtil.show(activity, "获取设备名称中，请稍后");
				return;
			}
			if (deviceNameText.getText().equals("暂无设备")) {
				ToastUtil.show(activity, "暂无设备");
				return;
			}
			if (alarmList != null) {
				DeviceListPage deviceListPage = new DeviceListPage(
						(BaseBusinessActivity) activity, alarmList);
				((BaseBusinessActivity) activity)
						.changePage(deviceListPage, 0);
			} else {
				DeviceListPage deviceListPage = new DeviceListPage(
						(BaseBusinessActivity) activity);
				((BaseBusinessActivity) activity)
						.changePage(deviceListPage, 0);
			}
		}
		if (view == queryButton) {
		}
		// Clears returnToMediaPlay and opens the media play screen with the same extras as
		// handleBack.
		if (view == leftText) {
			returnToMediaPlay = false;
			Intent intent = new Intent();
			intent.setClass(activity, MonitorMediaPlayActivity.class);
			MonitorMediaPlayActivity
					.setbActivity((BaseBusinessActivity) activity);
			intent.putExtra("monitor_media_play", monitorInfo);
			intent.putExtra("needBack", true);
			((BaseBusinessActivity) activity).startActivity(intent);
		} else if (view == nextMonthButton) {
			showNextMonth(monthOffset);
		}
		if (view == prevMonthButton) {
			showPreviousMonth(monthOffset);
		}
	}

	@Override
	public boolean handleBack() {
		boolean handled = true;
		if (returnToMediaPlay) {
			returnToMediaPlay = false;
			Intent intent = new Intent();
			intent.setClass(activity, MonitorMediaPlayActivity.class);
			MonitorMediaPlayActivity
					.setbActivity((BaseBusinessActivity) activity);
			intent.putExtra("monitor_media_play", monitorInfo);
			intent.putExtra("needBack", true);

			Logger.debug("devlog", "send handleBack()");
			((BaseBusinessActivity) activity).startActivity(intent);
		} else {
			handled = super.handleBack();
		}
		return handled;
	}
}
