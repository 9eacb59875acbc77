package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Validates and applies the start time picked for the current slot's startTime3, comparing it with
 * thirdEndField and the other periods' times.
 */
final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final DeviceEditPage host;

    StartTimeSetListener(DeviceEditPage page) {

        host = page;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hourText;
        boolean secondEmpty;
        boolean firstOk;
        host.startCalendar.set(11, hourOfDay);
        host.startCalendar.set(12, minute);
        // zero-pad hour and minute to two digits
        String minuteText = String.valueOf(minute);
        // Zero-pads each part, so 7:3 becomes "07:03".
        if (minuteText.length() == 1) {
            minuteText = "0" + String.valueOf(minute);
        }
        hourText = String.valueOf(hourOfDay);
        if (hourText.length() == 1) {
            hourText = "0" + String.valueOf(hourOfDay);
        }
        host.selectedTime = hourText + ":" + minuteText;
        // A null startTime3 becomes "" so later reads of the slot see a string.
        if (((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime3 == null) {
            ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime3 = "";
        }
        // The picked start is first checked against the time shown in thirdEndField; if that
        // fails, the toast is shown and nothing is saved.
        if (!DeviceEditPage.isValidRange("", "", "", "", host.selectedTime, host.thirdEndField.getText().toString())) {
            ToastUtil.show(host.activity, "开始时间不能大于结束时间");
        } else {
            boolean secondOk;
            // The overlap check against startTime2/endTime2 runs only when both are non-empty;
            // otherwise secondEmpty lets the other condition decide.
            if (!StringUtil.isEmpty(((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime2) && !StringUtil.isEmpty(((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime2)) {
                if (!DeviceEditPage.isValidRange("", "", "", "", host.selectedTime, host.thirdEndField.getText().toString())) {
                    ToastUtil.show(host.activity, "开始时间不能大于结束时间");
                    secondOk = false;
                    secondEmpty = false;
                } else if (!DeviceEditPage.isValidRange("", "", ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime2, ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime2, host.selectedTime, host.thirdEndField.getText().toString())) {
                    ToastUtil.show(host.activity, "时间段三和时间段二不能有交叉");
                    secondOk = false;
                    secondEmpty = false;
                } else {
                    secondOk = true;
                    secondEmpty = false;
                }
            } else {
                secondOk = false;
                secondEmpty = true;
            }
            // true when the other period is empty or does not overlap
            if (!StringUtil.isEmpty(((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime1) && !StringUtil.isEmpty(((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime1)) {
                // Runs only when both startTime1 and endTime1 are non-empty; otherwise firstOk is
                // true.
                if (!DeviceEditPage.isValidRange("", "", "", "", host.selectedTime, host.thirdEndField.getText().toString())) {
                    ToastUtil.show(host.activity, "开始时间不能大于结束时间");
                    firstOk = false;
                } else if (!DeviceEditPage.isValidRange(((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime1, ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime1, "", "", host.selectedTime, host.thirdEndField.getText().toString())) {
                    ToastUtil.show(host.activity, "时间段三和时间段一不能有交叉");
                    firstOk = false;
                } else {
                    firstOk = true;
                }
            } else {
                firstOk = true;
            }
            // Both checks must pass before thirdStartField and the slot's startTime3 take the
            // picked time.
            if ((secondEmpty || secondOk) && firstOk) {
                host.thirdStartField.setText(host.selectedTime);
                ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime3 = host.selectedTime;
            }
        }
    }
}
