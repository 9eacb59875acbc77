package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Validates and applies the start time picked for the current slot's startTime2, comparing it with
 * secondEndText and the other periods' times.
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
        // A null startTime2 becomes "" so later reads of the slot see a string.
        if (((TimeSlot) host.slots.get("" + host.currentSlotId)).startTime2 == null) {
            ((TimeSlot) host.slots.get("" + host.currentSlotId)).startTime2 = "";
        }
        // The picked start is first checked against the time shown in secondEndText; if that
        // fails, the toast is shown and nothing is saved.
        if (!DeviceEditPage.isValidRange("", "", "", "", host.selectedTime, host.secondEndText.getText().toString())) {
            ToastUtil.show(host.activity, "开始时间不能大于结束时间");
        } else {
            boolean secondOk;
            // The overlap check against startTime/endTime runs only when both are non-empty;
            // otherwise secondEmpty lets the other condition decide.
            if (!StringUtil.isEmpty(((TimeSlot) host.slots.get("" + host.currentSlotId)).startTime) && !StringUtil.isEmpty(((TimeSlot) host.slots.get("" + host.currentSlotId)).endTime)) {
                if (!DeviceEditPage.isValidRange("", "", "", "", host.selectedTime, host.secondEndText.getText().toString())) {
                    ToastUtil.show(host.activity, "开始时间不能大于结束时间");
                    secondOk = false;
                    secondEmpty = false;
                } else if (!DeviceEditPage.isValidRange("", "", ((TimeSlot) host.slots.get("" + host.currentSlotId)).startTime, ((TimeSlot) host.slots.get("" + host.currentSlotId)).endTime, host.selectedTime, host.secondEndText.getText().toString())) {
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
            if (!StringUtil.isEmpty(((TimeSlot) host.slots.get("" + host.currentSlotId)).startTime3) && !StringUtil.isEmpty(((TimeSlot) host.slots.get("" + host.currentSlotId)).endTime3)) {
                // Runs only when both startTime3 and endTime3 are non-empty; otherwise firstOk is
                // true.
                if (!DeviceEditPage.isValidRange("", "", "", "", host.selectedTime, host.secondEndText.getText().toString())) {
                    ToastUtil.show(host.activity, "开始时间不能大于结束时间");
                    firstOk = false;
                } else if (!DeviceEditPage.isValidRange(((TimeSlot) host.slots.get("" + host.currentSlotId)).startTime3, ((TimeSlot) host.slots.get("" + host.currentSlotId)).endTime3, "", "", host.selectedTime, "")) {
                    ToastUtil.show(host.activity, "时间段三和时间段一不能有交叉");
                    firstOk = false;
                } else {
                    firstOk = true;
                }
            } else {
                firstOk = true;
            }
            // Both checks must pass before firstStartText and the slot's startTime2 take the
            // picked time.
            if ((secondEmpty || secondOk) && firstOk) {
                host.firstStartText.setText(host.selectedTime);
                ((TimeSlot) host.slots.get("" + host.currentSlotId)).startTime2 = host.selectedTime;
            }
        }
    }
}
