package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Validates and applies the end time picked for the current slot, checking it against the slot's
 * start and against the other periods before saving.
 */
final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final DeviceEditPage host;

    EndTimeSetListener(DeviceEditPage page) {

        host = page;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hourText;
        boolean thirdEmpty;
        boolean thirdOk;
        host.endCalendar.set(11, hourOfDay);
        host.endCalendar.set(12, minute);
        // zero-pad hour and minute to two digits
        String minuteText = String.valueOf(minute);
        if (minuteText.length() == 1) {
            minuteText = "0" + String.valueOf(minute);
        }
        hourText = String.valueOf(hourOfDay);
        if (hourText.length() == 1) {
            hourText = "0" + String.valueOf(hourOfDay);
        }
        host.selectedTime = hourText + ":" + minuteText;
        // A null endTime2 becomes "" so later reads of the slot see a string.
        if (((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime2 == null) {
            ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime2 = "";
        }
        // The picked end is checked against the slot's startTime2 first; if that fails, only the
        // toast at the bottom is shown and nothing is saved.
        if (DeviceEditPage.isValidRange("", "", ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime2, host.selectedTime, "", "")) {
            // The check against the startTime3/endTime3 pair runs only when thirdStartField has
            // text; when it is empty, thirdEmpty counts as no conflict.
            if (!StringUtil.isEmpty(host.thirdStartField.getText().toString())) {
                if (!DeviceEditPage.isValidRange("", "", ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime2, host.selectedTime, "", "")) {
                    ToastUtil.show(host.activity, "结束时间不能小于开始时间");
                    thirdOk = false;
                    thirdEmpty = false;
                } else if (!DeviceEditPage.isValidRange("", "", ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime2, host.selectedTime, ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime3, ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime3)) {
                    ToastUtil.show(host.activity, "时间段二和时间段三不能有交叉");
                    thirdOk = false;
                    thirdEmpty = false;
                } else {
                    thirdOk = true;
                    thirdEmpty = false;
                }
            } else {
                thirdOk = false;
                thirdEmpty = true;
            }
            // true when the other period is empty or does not overlap
            boolean firstOk;
            // The check against startTime1/endTime1 runs only when startField has text;
            // otherwise firstOk stays true.
            if (!StringUtil.isEmpty(host.startField.getText().toString())) {
                if (!DeviceEditPage.isValidRange("", "", ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime2, host.selectedTime, "", "")) {
                    ToastUtil.show(host.activity, "结束时间不能小于开始时间");
                    firstOk = false;
                } else if (!DeviceEditPage.isValidRange(((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime1, ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime1, ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).startTime2, host.selectedTime, "", "")) {
                    ToastUtil.show(host.activity, "时间段二和时间段一不能有交叉");
                    firstOk = false;
                } else {
                    firstOk = true;
                }
            } else {
                firstOk = true;
            }
            // Both checks must pass before the picked time is written to secondEndField and the
            // slot's endTime2, so a rejected pick leaves both unchanged.
            if ((thirdEmpty || thirdOk) && firstOk) {
                host.secondEndField.setText(host.selectedTime);
                ((AlarmTimeSlot) host.timeSlots.get("" + host.slotKey)).endTime2 = host.selectedTime;
            }
        } else {
            ToastUtil.show(host.activity, "结束时间不能小于开始时间");
        }
    }
}
