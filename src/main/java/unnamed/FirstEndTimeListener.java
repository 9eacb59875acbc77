/*
 * Time picker callback that formats the picked time as HH:mm and may store it as slot three's end,
 * both in endTime3 and in thirdEndField. The slot entry comes from timeSlots under the string form
 * of slotKey. DeviceEditPage.isValidRange must first accept slot three's stored start with the new
 * end as the third pair. Whether slots one and two are then tested depends on the text in
 * startField and secondStartField, not on their stored values. firstEndCalendar and selectedTime
 * change before any check.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class FirstEndTimeListener
  implements TimePickerDialog.OnTimeSetListener
{
  final DeviceEditPage page;

  FirstEndTimeListener(DeviceEditPage page)
  {
    this.page = page;
  }

  // Sets the end of the third time slot if it stays after its start and does not overlap the other slots
  @Override
  public final void onTimeSet(TimePicker picker, int hourOfDay, int minute)
  {
    // Starts true, so slot two passes unless secondStartField holds text and one of its checks
    // fails.
    boolean secondSlotEmpty = true;
    boolean secondSlotValid = false;
    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
    this.page.firstEndCalendar.set(11, hourOfDay);
    this.page.firstEndCalendar.set(12, minute);
    String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
    String hourText = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
    this.page.selectedTime = (hourText + ":" + minuteText);
    if (((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3 == null)
      ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3 = "";
    if (!DeviceEditPage.isValidRange("", "", "", "", ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3, this.page.selectedTime))
    {
      ToastUtil.show(this.page.activity, "结束时间不能小于开始时间");
    }
    else
    {
      boolean firstSlotValid;
      boolean firstSlotEmpty;
      // Slot one is tested only when startField shows text. If the field is empty and the basic
      // check passes, slot one just counts as empty.
      if (!StringUtil.isEmpty(this.page.startField.getText().toString()))
      {
        if (!DeviceEditPage.isValidRange("", "", "", "", ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3, this.page.selectedTime))
        {
          ToastUtil.show(this.page.activity, "结束时间不能小于开始时间");
          firstSlotValid = false;
          firstSlotEmpty = false;
        }
        else if (!DeviceEditPage.isValidRange(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1, ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime1, "", "",
            ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3, this.page.selectedTime))
        {
          ToastUtil.show(this.page.activity, "时间段三和时间段一不能有交叉");
          firstSlotValid = false;
          firstSlotEmpty = false;
        }
        else
        {
          firstSlotValid = true;
          firstSlotEmpty = false;
        }
      }
      else
      {
        if (!DeviceEditPage.isValidRange("", "", "", "", ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3, this.page.selectedTime))
        {
          ToastUtil.show(this.page.activity, "结束时间不能小于开始时间");
          firstSlotValid = false;
          firstSlotEmpty = false;
        }
        else
        {
          firstSlotValid = false;
          firstSlotEmpty = true;
        }
      }
      // Slot two's overlap test uses its stored startTime2 and endTime2 as the middle pair,
      // alongside slot three's pair.
      if (!StringUtil.isEmpty(this.page.secondStartField.getText().toString()))
      {
        if (!DeviceEditPage.isValidRange("", "", "", "", ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3, this.page.selectedTime))
        {
          ToastUtil.show(this.page.activity, "结束时间不能小于开始时间");
          secondSlotEmpty = false;
        }
        else if (!DeviceEditPage.isValidRange("", "", ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime2, ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime2,
            ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3, this.page.selectedTime))
        {
          ToastUtil.show(this.page.activity, "时间段三和时间段二不能有交叉");
          secondSlotEmpty = false;
        }
        else
        {
          secondSlotEmpty = false;
          secondSlotValid = true;
        }
      }
      // Example: when startField and secondStartField are both empty, both empty flags are true,
      // so the new end is written as soon as the basic check passes.
      if ((firstSlotEmpty || firstSlotValid) && (secondSlotEmpty || secondSlotValid))
      {
        this.page.thirdEndField.setText(this.page.selectedTime);
        ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3 = this.page.selectedTime;
      }
    }
  }
}
