/*
 * Time picker callback that formats the picked time as HH:mm and may store it as slot one's start,
 * both in startTime1 and in startField. The slot entry comes from timeSlots under the string form
 * of slotKey. DeviceEditPage.isValidRange must accept the new start with endField's text as the
 * first pair. Slots two and three are then tested from their stored values. startCalendar and
 * selectedTime change before any check, and a rejected pick only shows a toast.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class StartTimeListener
  implements TimePickerDialog.OnTimeSetListener
{
  final DeviceEditPage page;

  StartTimeListener(DeviceEditPage page)
  {
    this.page = page;
  }

  // Sets the start of the first time slot if it stays before its end and does not overlap the other slots
  @Override
  public final void onTimeSet(TimePicker picker, int hourOfDay, int minute)
  {
    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
    this.page.startCalendar.set(11, hourOfDay);
    this.page.startCalendar.set(12, minute);
    // Each part is zero-padded, so hour 9 and minute 5 give 09:05, while 14 and 30 give 14:30.
    String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
    String hourText = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
    this.page.selectedTime = (hourText + ":" + minuteText);
    boolean secondSlotEmpty = false;
    boolean secondSlotValid = false;
    if (((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1 == null)
      ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1 = "";
    // The start is paired with endField's displayed text, not with the stored endTime1, and the
    // other two pairs are passed empty.
    if (!DeviceEditPage.isValidRange(this.page.selectedTime, this.page.endField.getText().toString(), "", "", "", ""))
    {
      ToastUtil.show(this.page.activity, "开始时间不能大于结束时间");
    }
    else
    {
      // Slot two is tested only when both its stored start and end are non-empty. Otherwise it
      // counts as empty and cannot block the pick.
      if (!StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime2) && !StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime2))
      {
        if (!DeviceEditPage.isValidRange(this.page.selectedTime, this.page.endField.getText().toString(), "", "", "", ""))
        {
          ToastUtil.show(this.page.activity, "开始时间不能大于结束时间");
        }
        else if (!DeviceEditPage.isValidRange(this.page.selectedTime, this.page.endField.getText().toString(), ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime2,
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
      // Slot three likewise needs both ends set; its overlap check passes slot one's new start
      // and its end.
      if (!StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3) && !StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3))
      {
        if (!DeviceEditPage.isValidRange(this.page.selectedTime, this.page.endField.getText().toString(), "", "", "", ""))
        {
          ToastUtil.show(this.page.activity, "开始时间不能大于结束时间");
          thirdSlotValid = false;
          thirdSlotEmpty = false;
        }
        else if (!DeviceEditPage.isValidRange(this.page.selectedTime, this.page.endField.getText().toString(), "", "", ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3,
            ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3))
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
      // The new start is written only if each other slot is empty or passed its overlap check. For
      // example, an overlapping slot two leaves both of its flags false, so nothing changes.
      if ((secondSlotEmpty || secondSlotValid) && (thirdSlotEmpty || thirdSlotValid))
      {
        this.page.startField.setText(this.page.selectedTime);
        ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1 = this.page.selectedTime;
      }
    }
  }
}
