/*
 * Time picker callback that formats the picked time as HH:mm and may store it as slot one's end,
 * both in endTime1 and in endField. The slot entry comes from timeSlots under the string form of
 * slotKey. DeviceEditPage.isValidRange must accept slot one's stored start with the new end as the
 * first pair. Slots two and three are then tested from their stored values, but only when
 * secondStartField or thirdStartField shows text. secondStartCalendar and selectedTime change
 * before any check.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class SecondStartTimeListener
  implements TimePickerDialog.OnTimeSetListener
{
  final DeviceEditPage page;

  SecondStartTimeListener(DeviceEditPage page)
  {
    this.page = page;
  }

  // Sets the end of the first time slot if it stays after its start and does not overlap the other slots
  @Override
  public final void onTimeSet(TimePicker picker, int hourOfDay, int minute)
  {
    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
    this.page.secondStartCalendar.set(11, hourOfDay);
    this.page.secondStartCalendar.set(12, minute);
    // Each part is zero-padded, so hour 23 and minute 9 give 23:09.
    String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
    String hourText = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
    this.page.selectedTime = (hourText + ":" + minuteText);
    boolean secondSlotEmpty = false;
    boolean secondSlotValid = false;
    if (((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime1 == null)
      ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime1 = "";
    if (!DeviceEditPage.isValidRange(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1, this.page.selectedTime, "", "", "", ""))
    {
      ToastUtil.show(this.page.activity, "结束时间不能小于开始时间");
    }
    else
    {
      // If secondStartField is empty, slot two counts as empty even if endTime2 holds a value.
      if (!StringUtil.isEmpty(this.page.secondStartField.getText().toString()))
      {
        if (!DeviceEditPage.isValidRange(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1, this.page.selectedTime, "", "", "", ""))
        {
          ToastUtil.show(this.page.activity, "结束时间不能小于开始时间");
        }
        else if (!DeviceEditPage.isValidRange(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1, this.page.selectedTime, ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime2,
            ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime2, "", ""))
        {
          ToastUtil.show(this.page.activity, "时间段一和时间段二不能有交叉");
        }
        else
        {
          secondSlotValid = true;
        }
      }
      else
      {
        secondSlotEmpty = true;
      }
      boolean thirdSlotValid;
      boolean thirdSlotEmpty;
      // Slot three goes in the third pair position next to slot one's pair, with the middle pair
      // empty.
      if (!StringUtil.isEmpty(this.page.thirdStartField.getText().toString()))
      {
        if (!DeviceEditPage.isValidRange(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1, this.page.selectedTime, "", "", "", ""))
        {
          ToastUtil.show(this.page.activity, "结束时间不能小于开始时间");
          thirdSlotValid = false;
          thirdSlotEmpty = false;
        }
        else if (!DeviceEditPage.isValidRange(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1, this.page.selectedTime, "", "",
            ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3, ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3))
        {
          ToastUtil.show(this.page.activity, "时间段一和时间段三不能有交叉");
          thirdSlotValid = false;
          thirdSlotEmpty = false;
        }
        else
        {
          thirdSlotValid = true;
          thirdSlotEmpty = false;
        }
      }
      else
      {
        thirdSlotEmpty = true;
        thirdSlotValid = false;
      }
      // Example: if slot two is shown but overlaps, secondSlotEmpty and secondSlotValid both stay
      // false, so endField and endTime1 keep their old values.
      if ((secondSlotEmpty || secondSlotValid) && (thirdSlotEmpty || thirdSlotValid))
      {
        this.page.endField.setText(this.page.selectedTime);
        ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime1 = this.page.selectedTime;
      }
    }
  }
}
