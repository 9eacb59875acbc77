/*
 * The page is built once in createView, the schedule is loaded in enter, and it is kept in
 * timeSlots, one AlarmTimeSlot per weekday keyed "1" to "7", with slotKey naming the day on
 * screen. Server replies arrive in onResult, which turns them into messages through post, and
 * onMessage then redraws the day or reports the save. Saving sends all seven days plus the policy
 * flag, and a successful save leaves the page.
 */
package unnamed;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The arming schedule of a device: for each weekday up to three time slots in which the device
 * arms itself, and whether it arms by schedule (automatic) or by hand. The schedule is read from
 * the server when the page is entered and saved with the title's right button. A picked time is
 * checked by its listener against the other slots of the day (isValidRange); the clear buttons
 * empty a slot.
 */
public final class DeviceEditPage extends BasePage implements View.OnClickListener, TaskCallback,
		RadioGroup.OnCheckedChangeListener {
	private static final int MSG_SCHEDULE = 120;
	private static final int MSG_SAVED = 121;
	private static final int MSG_FAILED = 122;

	private DeviceInfo device;
	final Map<String, AlarmTimeSlot> timeSlots = new HashMap<String, AlarmTimeSlot>();
	String slotKey = "1";
	String selectedTime;
	final Calendar startCalendar = Calendar.getInstance();
	final Calendar endCalendar = Calendar.getInstance();
	final Calendar firstEndCalendar = Calendar.getInstance();
	final Calendar secondStartCalendar = Calendar.getInstance();
	TextView startField;
	TextView endField;
	TextView secondStartField;
	TextView secondEndField;
	TextView thirdStartField;
	TextView thirdEndField;
	TextView clearButton1;
	TextView clearButton2;
	TextView clearButton3;
	private TextView policyText;
	private boolean automatic;
	private CustomProgressDialog progressDialog;

	/**
	 * Creating all seven days up front means a lookup for keys "1" to "7" always finds a slot,
	 * even before the server replies or for a day it leaves out.
	 */
	public DeviceEditPage(BaseBusinessActivity activity) {
		super(activity);
		for (int day = 1; day <= 7; day++) {
			AlarmTimeSlot slot = new AlarmTimeSlot();
			slot.week = String.valueOf(day);
			timeSlots.put(slot.week, slot);
		}
	}

	public void setDevice(DeviceInfo device) {
		this.device = device;
	}

	/**
	 * Whether the three slots, each given by start and end ("HH:mm", or "" when unset), fit: a
	 * slot with both ends must start before it ends, and no two given slots or times may overlap.
	 */
	public static boolean isValidRange(String start1, String end1, String start2, String end2,
			String start3, String end3) {
		// Times are compared as text, which orders correctly for two-digit "HH:mm" values: "08:00"
		// sorts before "10:00".
		String[][] slots = { { start1, end1 }, { start2, end2 }, { start3, end3 } };
		for (String[] slot : slots) {
			// Only slots with both ends are checked here: "10:00" to "08:00" fails, and so do
			// equal ends, since compareTo then returns 0.
			if (!StringUtil.isEmpty(slot[0]) && !StringUtil.isEmpty(slot[1]) && slot[0].compareTo(slot[1]) >= 0) {
				return false;
			}
		}
		// Each of the three pairs, 1 with 2, 1 with 3 and 2 with 3, is tested once.
		for (int i = 0; i < 3; i++) {
			for (int j = i + 1; j < 3; j++) {
				if (overlap(slots[i], slots[j])) {
					return false;
				}
			}
		}
		return true;
	}

	/** A slot with one end given is that point; slots may touch. */
	private static boolean overlap(String[] a, String[] b) {
		// Example: "08:00"-"10:00" against "09:00"-"11:00" overlaps, as "08:00" < "11:00" and
		// "09:00" < "10:00". Against "10:00"-"12:00" it does not, since "10:00" < "10:00" is
		// false. A slot with neither end has an empty from and overlaps nothing.
		String aFrom = StringUtil.isEmpty(a[0]) ? a[1] : a[0];
		String aTo = StringUtil.isEmpty(a[1]) ? a[0] : a[1];
		String bFrom = StringUtil.isEmpty(b[0]) ? b[1] : b[0];
		String bTo = StringUtil.isEmpty(b[1]) ? b[0] : b[1];
		return !StringUtil.isEmpty(aFrom) && !StringUtil.isEmpty(bFrom)
				&& aFrom.compareTo(bTo) < 0 && bFrom.compareTo(aTo) < 0;
	}

	@Override
	public View createView(Activity activity, int i) {
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "arm_and_disarm_setting");
			initTitleBar();
			titleText.setText(R.string.device_arm_and_disarm);
			rightText.setText(R.string.save);
			leftText.setOnClickListener(this);
			rightText.setOnClickListener(this);
			policyText = (TextView) rootView.findViewById(R.id.set_alarm_status);
			policyText.setOnClickListener(this);
			((RadioGroup) rootView.findViewById(R.id.week_group)).setOnCheckedChangeListener(this);
			// Each field gets the picker listener passed here, so a picked time reaches the page
			// only through that listener.
			startField = timeField(R.id.time0, new StartTimeListener(this));
			endField = timeField(R.id.time1, new SecondStartTimeListener(this));
			secondStartField = timeField(R.id.time2, new EndTimeListener(this));
			secondEndField = timeField(R.id.time3, new EndTimeSetListener(this));
			thirdStartField = timeField(R.id.time4, new StartTimeSetListener(this));
			thirdEndField = timeField(R.id.time5, new FirstEndTimeListener(this));
			clearButton1 = (TextView) rootView.findViewById(R.id.time0_1_clear_txt);
			clearButton2 = (TextView) rootView.findViewById(R.id.time2_3_clear_txt);
			clearButton3 = (TextView) rootView.findViewById(R.id.time4_5_clear_txt);
			clearButton1.setOnClickListener(this);
			clearButton2.setOnClickListener(this);
			clearButton3.setOnClickListener(this);
			startField.addTextChangedListener(new FirstFieldWatcher(this));
			secondStartField.addTextChangedListener(new SecondFieldWatcher(this));
			thirdStartField.addTextChangedListener(new ThirdFieldWatcher(this));
		}
		return rootView;
	}

	private TextView timeField(int id, final TimePickerDialog.OnTimeSetListener listener) {
		final TextView field = (TextView) rootView.findViewById(id);
		field.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "08:30" splits into 8 and 30; text without exactly one colon, such as "", opens
				// the picker at 00:00, in 24-hour mode.
				String[] time = field.getText().toString().split(":");
				int hour = time.length == 2 ? Integer.parseInt(time[0]) : 0;
				int minute = time.length == 2 ? Integer.parseInt(time[1]) : 0;
				new TimePickerDialog(activity, listener, hour, minute, true).show();
			}
		});
		return field;
	}

	@Override
	public int enter(PageEvent event) {
		// setDevice must have been called first, since the request carries device.mpId; the
		// schedule comes back through onResult.
		NameRecord record = new NameRecord();
		record.name = device.mpId;
		ToastUtil.showLoading(activity, true);
		((BaseBusinessActivity) activity).getAlarmTimeUIAction.sendPayRequest(record, this);
		return 0;
	}

	/** Shows the slots of the weekday chosen. */
	private void showDay() {
		// slotKey only ever holds "1" to "7" here, so the slot is always found.
		AlarmTimeSlot slot = timeSlots.get(slotKey);
		startField.setText(StringUtil.convert(slot.startTime1));
		endField.setText(StringUtil.convert(slot.endTime1));
		secondStartField.setText(StringUtil.convert(slot.startTime2));
		secondEndField.setText(StringUtil.convert(slot.endTime2));
		thirdStartField.setText(StringUtil.convert(slot.startTime3));
		thirdEndField.setText(StringUtil.convert(slot.endTime3));
		// The policy line is redrawn with the day, so a toggle of automatic shows at once.
		policyText.setText(automatic ? R.string.automatic_arm_and_disarm : R.string.manually_arm_and_disarm);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id that is none of the seven leaves slotKey as it was and just redraws that day.
		int[] days = { R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6, R.id.week7 };
		for (int i = 0; i < days.length; i++) {
			if (days[i] == checkedId) {
				slotKey = String.valueOf(i + 1);
			}
		}
		showDay();
	}

	@Override
	public void onClick(View view) {
		// Looked up before the branch because the three clear buttons empty parts of the day on
		// screen.
		AlarmTimeSlot slot = timeSlots.get(slotKey);
		if (view == leftText) {
			((BaseBusinessActivity) activity).onBackPressed();
		} else if (view == rightText) {
			ParamMap schedule = new ParamMap();
			schedule.name = device.mpId;
			// The copy holds the seven days under "1" to "7" plus "policy", "1" for automatic and
			// "0" for by hand; timeSlots itself never gets the policy key.
			schedule.params = new HashMap(timeSlots);
			schedule.params.put("policy", automatic ? "1" : "0");
			ToastUtil.showLoading(activity, true);
			((BaseBusinessActivity) activity).setAlarmTimeUIAction.sendParamMapRequest(schedule, this);
		} else if (view == policyText) {
			automatic = !automatic;
			showDay();
		} else if (view == clearButton1) {
			// "" is the unset value that isValidRange and overlap treat as missing; the button is
			// hidden and the emptied day redrawn.
			slot.startTime1 = slot.endTime1 = "";
			clearButton1.setVisibility(View.INVISIBLE);
			showDay();
		} else if (view == clearButton2) {
			slot.startTime2 = slot.endTime2 = "";
			clearButton2.setVisibility(View.INVISIBLE);
			showDay();
		} else if (view == clearButton3) {
			slot.startTime3 = slot.endTime3 = "";
			clearButton3.setVisibility(View.INVISIBLE);
			showDay();
		}
	}

	@Override
	public void onMessage(int what, Bundle data) {
		switch (what) {
		case 36:
			// The Bundle's "progress" flag shows or hides the dialog, which is built on first use
			// and then reused.
			if (data.getBoolean("progress")) {
				if (progressDialog == null) {
					progressDialog = CustomProgressDialog.newInstance(activity);
					progressDialog.setOnKeyListener(new BackKeyBlocker(this));
				}
				progressDialog.show();
			} else if (progressDialog != null) {
				progressDialog.dismiss();
			}
			break;
		case MSG_SCHEDULE:
			showDay();
			break;
		case MSG_SAVED:
			// A save with status 0 shows a toast and then goes back, as the left title button
			// does.
			ToastUtil.show(activity, R.string.save);
			((BaseBusinessActivity) activity).onBackPressed();
			break;
		case MSG_FAILED:
			ToastUtil.show(activity, data.getString("message"));
			break;
		}
	}

	private void post(int what, String message) {
		// The loading indicator shown by enter or by the save is hidden before the message is
		// queued on the activity's updateUIHandler; the text travels in the Bundle under
		// "message", which MSG_FAILED shows.
		ToastUtil.showLoading(activity, false);
		Message msg = Message.obtain();
		msg.what = what;
		Bundle data = new Bundle();
		data.putString("message", message);
		msg.setData(data);
		((BaseBusinessActivity) activity).updateUIHandler.sendMessage(msg);
	}

	@Override
	public void onResult(Object result) {
		if (result instanceof PlaylistRecord) {
			PlaylistRecord schedule = (PlaylistRecord) result;
			// The schedule's title holds the policy: "1" means automatic, anything else by hand.
			// Each returned slot replaces the day with the same week key.
			automatic = "1".equals(schedule.title);
			if (schedule.items != null) {
				for (Object item : schedule.items) {
					AlarmTimeSlot slot = (AlarmTimeSlot) item;
					slot.startTime1 = unsetIfEmpty(slot.startTime1);
					slot.endTime1 = unsetIfEmpty(slot.endTime1);
					slot.startTime2 = unsetIfEmpty(slot.startTime2);
					slot.endTime2 = unsetIfEmpty(slot.endTime2);
					slot.startTime3 = unsetIfEmpty(slot.startTime3);
					slot.endTime3 = unsetIfEmpty(slot.endTime3);
					timeSlots.put(slot.week, slot);
				}
			}
			post(MSG_SCHEDULE, null);
		} else if (result instanceof ServerResult) {
			ServerResult saved = (ServerResult) result;
			// A save reply is judged by its status alone: 0 leaves the page, any other value shows
			// saved.message.
			post(saved.status == 0 ? MSG_SAVED : MSG_FAILED, saved.message);
		}
	}

	/** An empty SOAP element reads as "anyType{}": a time the server holds empty is unset. */
	private static String unsetIfEmpty(String time) {
		return time != null && time.startsWith("anyType") ? "" : time;
	}

	@Override
	public void onError(int code, String message) {
		// Failures of either request, loading or saving, end as the same MSG_FAILED toast.
		post(MSG_FAILED, message);
	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onProgress(Object progress, int value) {
	}
}
