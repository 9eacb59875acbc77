/*
 * Dialog that picks a single date and time on year, month, day, hour and minute wheels and sends
 * it to the owning activity's handler, tagged as a start or a stop time. The constructor keeps a
 * working copy and a saved copy of the given date. onCreate builds the wheels and sets them and
 * the labels from the working copy, and TimePickerChangeListener rewrites the working copy and the
 * labels when scrolling stops. OK sends and saves the working copy; Cancel reverts it to the saved
 * one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.util.TimePicker.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimePickerDialog2 extends Dialog implements
		View.OnClickListener {

	private Context context;

	private LayoutInflater inflater;
    TextView cancelButton;
    TextView okButton;

    WheelView yearWheel;

    WheelView monthWheel;

    WheelView dayWheel;

    WheelView hourWheel;

    WheelView minsWheel;

    TextView yearText;
    TextView monthText;
    TextView dayText;
    TextView hourText;
    TextView minsText;

	// 屏幕宽
	private int screenWidth;
	// 屏幕高
	private int screenHeight;

	BaseBusinessActivity activity;
	
	/**
	 * Must be non-null, since onClick calls equals on it; start and stop choose the message code,
	 * and any other value sends nothing.
	 */
	String pickerType;

	Date selectedDate;
	
	Date originalDate;

	private TimePickerDialog2(Context context) {
		super(context, R.style.no_title_dialog);

	}

	/**
	 * context must be an Activity for the display lookup. The date is cloned twice so edits leave
	 * the caller's object alone and Cancel has a value to revert to.
	 */
	public TimePickerDialog2(Context context,
			BaseBusinessActivity activity,
			int onClickListener, Date date, String pickerType) {

		this(context);
		this.context = context;
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		selectedDate = (Date)date.clone();
		originalDate = (Date)date.clone();
		this.pickerType = pickerType;
	}
	
    /**
     * Hiding cancel gives OK 50dp side margins. This relies on the views set in onCreate and on
     * OK's parent being a LinearLayout.
     */
    private void setCancelVisible(boolean flag) {
        if(flag) {
            cancelButton.setVisibility(View.VISIBLE);
        }
        else {
            cancelButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)okButton.getLayoutParams();
            params.leftMargin = ScreenUtil.dpToPx(50.0F);
            params.rightMargin = ScreenUtil.dpToPx(50.0F);
            okButton.setLayoutParams(params);
            
        }
    }

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = inflater.inflate(R.layout.time_picker_dialog,
				null);

        yearText = (TextView)contentView.findViewById(R.id.time_year);
        monthText = (TextView)contentView.findViewById(R.id.time_month);
        dayText = (TextView)contentView.findViewById(R.id.time_day);
        hourText = (TextView)contentView.findViewById(R.id.time_hours);
        minsText = (TextView)contentView.findViewById(R.id.time_mins);

        
        okButton = (TextView) contentView.findViewById(R.id.time_picker_ok);
        cancelButton = (TextView)contentView.findViewById(R.id.time_picker_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

		yearWheel = (WheelView) contentView
				.findViewById(R.id.time_picker_year);
		// The year wheel is a quarter of ScreenUtil.screenWidth and each other wheel a sixth; each
		// params object is shared by a wheel and its label.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth * 2 / 8,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		yearWheel.setLayoutParams(params);
		yearText.setLayoutParams(params);

		// Index 0 is 1900, so the index equals Date.getYear() (years since 1900) and
		// setCurrentItem(year) lines up.
		yearWheel.setAdapter(new NumericWheelAdapter(1900, 3000));

		yearWheel.setLabel("");
		yearWheel.setCyclic(true);

		monthWheel = (WheelView) contentView
				.findViewById(R.id.time_picker_month);
		params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		monthWheel.setLayoutParams(params);
		monthText.setLayoutParams(params);

		// Shows 1 to 12, while the index is the 0-based month from getMonth.
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));

		monthWheel.setLabel("");
		monthWheel.setCyclic(true);

		dayWheel = (WheelView) contentView.findViewById(R.id.time_picker_day);
		params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dayWheel.setLayoutParams(params);
		dayText.setLayoutParams(params);
		// Starts with the length of the initial date's month, at index day - 1. After a scroll,
		// the listener swaps in the real length of the selected month.
		Calendar dayCal = Calendar.getInstance();
		dayCal.setTime(selectedDate);
		dayWheel.setAdapter(new NumericWheelAdapter(1, dayCal.getActualMaximum(Calendar.DAY_OF_MONTH)));

		dayWheel.setLabel("");
		dayWheel.setCyclic(true);

		hourWheel = (WheelView) contentView
				.findViewById(R.id.time_picker_hour);
		params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		hourWheel.setLayoutParams(params);
		hourText.setLayoutParams(params);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));

		hourWheel.setLabel("");
		hourWheel.setCyclic(true);
		
		minsWheel = (WheelView) contentView
				.findViewById(R.id.time_picker_mins);
		params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		minsWheel.setLayoutParams(params);
		minsText.setLayoutParams(params);
		minsWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));

		minsWheel.setLabel("");
		minsWheel.setCyclic(true);

        // The Date getters give the year since 1900, the month as 0–11 and the day of the month as
        // 1–31.
        int hour = selectedDate.getHours();
        int minute = selectedDate.getMinutes();
        int year = selectedDate.getYear();
        int month = selectedDate.getMonth();
        int day = selectedDate.getDate();

        // The initial labels use the same per-country suffixes as the listener, so the text stays
        // consistent after a scroll.
        if(activity.getResources().getConfiguration().locale.getCountry().equals("CN")) {
	        yearText.setText(year + 1900 + "年");
	        monthText.setText(month + 1 + "月");
	        dayText.setText(day + "日");
	        hourText.setText(hour + "时");
	        minsText.setText(minute + "分");
        }
        else if(activity.getResources().getConfiguration().locale.getCountry().equals("HK")) {
	        yearText.setText(year + 1900 + "年");
	        monthText.setText(month + 1 + "月");
	        dayText.setText(day + "日");
	        hourText.setText(hour + "時");
	        minsText.setText(minute + "分");
        }
        else {
	        yearText.setText(year + 1900 + "Year");
	        monthText.setText(month + 1 + "Mon");
	        dayText.setText(day + "Day");
	        hourText.setText(hour + "Hour");
	        minsText.setText(minute + "Min");
        }

		yearWheel.setCurrentItem(year);
		monthWheel.setCurrentItem(month);
		// The day is 1-based but adapter index 0 is day 1, hence day - 1.
		dayWheel.setCurrentItem(day - 1);
		hourWheel.setCurrentItem(hour);
		minsWheel.setCurrentItem(minute);

		yearWheel.addScrollingListener(changeListener);

		monthWheel.addScrollingListener(changeListener);

		dayWheel.addScrollingListener(changeListener);

		hourWheel.addScrollingListener(changeListener);

		minsWheel.addScrollingListener(changeListener);

		setContentView(contentView);
	}

	OnWheelScrollListener changeListener = new TimePickerChangeListener(this);
	
	@Override
	public void onClick(View view) {
        // Saves the working date first so a later Cancel returns to it, then sends it as
        // yyyy-MM-dd HH:mm under the key date, with what 46 for start and 47 for stop.
        if(view == okButton) {
        	originalDate = (Date)selectedDate.clone();
        	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        	String dateStr = format.format(selectedDate);
            Bundle b = new Bundle();
            b.putString("date", dateStr);
            Message msg = Message.obtain();
            msg.setData(b);
        	if(pickerType.equals("start")) {
        		msg.what = 46;
	            activity.updateUIHandler.sendMessage(msg);
        	}
        	else if(pickerType.equals("stop")) {
        		msg.what = 47;
	            activity.updateUIHandler.sendMessage(msg);
        	}
            dismiss();
        }

        // Only the working date reverts; the wheel positions are not moved back.
        if(view == cancelButton) {
        	selectedDate = (Date)originalDate.clone();
            dismiss();
        }
	}
}
