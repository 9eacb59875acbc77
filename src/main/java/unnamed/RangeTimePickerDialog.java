/*
 * Dialog that edits only the hour and minute of a start time and an end time on four wheels, then
 * reports the pair to the owning activity's handler. The constructor copies both dates into
 * working copies and saved copies. onCreate builds the wheels and sets them from the working
 * copies, and RangeTimeChangeListener writes wheel positions back to those copies whenever
 * scrolling stops. OK checks the range, saves it and sends it as a message; Cancel restores the
 * saved copies and the wheel positions.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.util.TimePicker.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RangeTimePickerDialog extends Dialog implements
        View.OnClickListener {

    private Context context;

    private LayoutInflater inflater;
    TextView cancelButton;
    TextView okButton;

    WheelView startHourWheel;

    WheelView startMinsWheel;

    WheelView dayWheel;

    WheelView stopHourWheel;

    WheelView stopMinsWheel;

    TextView yearText;
    TextView monthText;
    TextView dayText;
    TextView hoursText;
    TextView minsText;

    // 屏幕宽
    private int screenWidth;
    // 屏幕高
    private int screenHeight;

    BaseBusinessActivity activity;

    Date startDate;
    Date endDate;

    Date originalStartDate;
    Date originalEndDate;

    /**
     * Only applies the no_title_dialog style; the public constructor chains here first.
     */
    private RangeTimePickerDialog(Context context) {
        super(context, R.style.no_title_dialog);

    }

    /**
     * context must be an Activity, since it is cast to read the default display. The dates are
     * cloned so wheel edits never change the caller's objects, and the original copies are what
     * Cancel goes back to.
     */
    public RangeTimePickerDialog(Context context, BaseBusinessActivity activity,
            int onClickListener, Date start, Date end) {

        this(context);
        this.context = context;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();

        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        startDate = (Date) start.clone();
        endDate = (Date) end.clone();
        originalStartDate = (Date) start.clone();
        originalEndDate = (Date) end.clone();

    }

    /**
     * When hidden, cancel is removed from the layout and OK gets 50dp side margins. OK's params
     * are cast to LinearLayout params, so its parent must be a LinearLayout, and onCreate must
     * have run because the buttons are null before it.
     */
    private void setCancelVisible(boolean flag) {
        if (flag) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) okButton.getLayoutParams();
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
        // Inflated with no parent, so the view becomes the dialog's content only at the
        // setContentView call at the end.
        View contentView = inflater
                .inflate(R.layout.s2e_time_picker_dialog, null);

        yearText = (TextView) contentView.findViewById(R.id.time_year);
        monthText = (TextView) contentView.findViewById(R.id.time_month);
        dayText = (TextView) contentView.findViewById(R.id.time_day);
        hoursText = (TextView) contentView.findViewById(R.id.time_hours);
        minsText = (TextView) contentView.findViewById(R.id.time_mins);

        okButton = (TextView) contentView.findViewById(R.id.time_picker_ok);
        cancelButton = (TextView) contentView
                .findViewById(R.id.time_picker_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        startHourWheel = (WheelView) contentView
                .findViewById(R.id.time_picker_start_hour);
        startHourWheel.setShowValue(true);
        // Each side wheel is a sixth of ScreenUtil.screenWidth, e.g. 1080 px gives 180 px.
        // yearText and startHourWheel share this one params object, so the rule added next applies
        // to both.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        yearText.setLayoutParams(params);

        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        startHourWheel.setLayoutParams(params);

        // Hours 0 to 23 shown as two digits; cyclic, so scrolling past 23 wraps to 00.
        startHourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));

        startHourWheel.setLabel("");
        startHourWheel.setCyclic(true);

        startMinsWheel = (WheelView) contentView
                .findViewById(R.id.time_picker_start_mins);
        startMinsWheel.setShowValue(true);
        params = new RelativeLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        monthText.setLayoutParams(params);
        params.addRule(RelativeLayout.RIGHT_OF, startHourWheel.getId());
        startMinsWheel.setLayoutParams(params);

        startMinsWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));

        startMinsWheel.setLabel("");
        startMinsWheel.setCyclic(true);

        // dayWheel fills the space right of the start minutes, shows no value and offers 1 to 30;
        // its scrolls still fire changeListener, which reads only the hour and minute wheels.
        dayWheel = (WheelView) contentView.findViewById(R.id.time_picker_day);
        dayWheel.setShowValue(false);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dayText.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.RIGHT_OF, startMinsWheel.getId());
        dayWheel.setLayoutParams(params);

        dayWheel.setAdapter(new NumericWheelAdapter(1, 30));

        dayWheel.setLabel("");
        dayWheel.setCyclic(true);

        // The stop side is laid out from the right edge: minutes align to the parent's right and
        // hours sit to their left.
        stopMinsWheel = (WheelView) contentView
                .findViewById(R.id.time_picker_stop_mins);
        stopMinsWheel.setShowValue(true);
        params = new RelativeLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        minsText.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stopMinsWheel.setLayoutParams(params);
        stopMinsWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));

        stopMinsWheel.setLabel("");
        stopMinsWheel.setCyclic(true);

        stopHourWheel = (WheelView) contentView
                .findViewById(R.id.time_picker_stop_hour);
        stopHourWheel.setShowValue(true);
        params = new RelativeLayout.LayoutParams(ScreenUtil.screenWidth * 1 / 6,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        hoursText.setLayoutParams(params);
        params.addRule(RelativeLayout.LEFT_OF, stopMinsWheel.getId());
        stopHourWheel.setLayoutParams(params);
        stopHourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));

        stopHourWheel.setLabel("");
        stopHourWheel.setCyclic(true);

        // The Date getters return the local hour 0–23 and minute 0–59, which are also the wheel
        // indices because each adapter starts at 0.
        int hour = startDate.getHours();
        int minute = startDate.getMinutes();
        int hour2 = endDate.getHours();
        int minute2 = endDate.getMinutes();

        startHourWheel.setCurrentItem(hour);
        startMinsWheel.setCurrentItem(minute);

        stopHourWheel.setCurrentItem(hour2);
        stopMinsWheel.setCurrentItem(minute2);

        // changeListener is a field set up during construction, so it already exists here even
        // though it is declared below this method.
        startHourWheel.addScrollingListener(changeListener);

        startMinsWheel.addScrollingListener(changeListener);

        dayWheel.addScrollingListener(changeListener);

        stopHourWheel.addScrollingListener(changeListener);

        stopMinsWheel.addScrollingListener(changeListener);

        setContentView(contentView);
    }

    OnWheelScrollListener changeListener = new RangeTimeChangeListener(this);

    @Override
    public void onClick(View view) {
        // The dates keep their original days, so only the times are compared. For example, start
        // 22:00 and end 06:00 on the same day is refused with a toast saying the end may not
        // precede the start, and the dialog stays open. Equal times pass because before is strict.
        if (view == okButton) {
            if (endDate.before(startDate)) {
                ToastUtil.show(activity, "结束时间不得早于起始时间");
            } else {

                // Saving the accepted values means a later Cancel returns to them rather than to
                // the constructor's dates.
                originalStartDate = (Date) startDate.clone();
                originalEndDate = (Date) endDate.clone();

                // Both times go out as yyyy-MM-dd HH:mm strings under start_date and stop_date, in
                // a message with what 48 sent to the activity's updateUIHandler.
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");

                String startDateStr = format.format(startDate);
                String stopDateStr = format.format(endDate);

                Bundle b = new Bundle();
                b.putString("start_date", startDateStr);
                b.putString("stop_date", stopDateStr);
                Message msg = Message.obtain();
                msg.setData(b);
                msg.what = 48;
                activity.updateUIHandler.sendMessage(msg);
                dismiss();

            }
        }

        // Cancel discards wheel edits: the working dates revert to the saved copies and the wheels
        // are moved back, so reopening shows the last accepted range.
        if (view == cancelButton) {
            startDate = (Date) originalStartDate.clone();
            endDate = (Date) originalEndDate.clone();
            startHourWheel.setCurrentItem(startDate.getHours());
            startMinsWheel.setCurrentItem(startDate.getMinutes());
            stopHourWheel.setCurrentItem(endDate.getHours());
            stopMinsWheel.setCurrentItem(endDate.getMinutes());
            dismiss();
        }
    }

}
