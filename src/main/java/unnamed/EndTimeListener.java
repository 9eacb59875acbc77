/*
 * Time picker callback that formats the picked time as HH:mm and may store it as slot two's start,
 * both in startTime2 and in secondStartField. The slot entry comes from the page's timeSlots map
 * under the string form of slotKey. DeviceEditPage.isValidRange must first accept the new start
 * paired with secondEndField's text as the middle of its three start/end pairs. Slots one and
 * three are then tested from their stored values. endCalendar and selectedTime are updated before
 * any check, so they change even when the pick is rejected.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class EndTimeListener
  implements TimePickerDialog.OnTimeSetListener
{
  final DeviceEditPage page;

  EndTimeListener(DeviceEditPage page)
  {
    this.page = page;
  }

  // Sets the start of the second time slot if it stays before its end and does not overlap the other slots
  @Override
  public final void onTimeSet(TimePicker picker, int hourOfDay, int minute)
  {
    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
    this.page.endCalendar.set(11, hourOfDay);
    this.page.endCalendar.set(12, minute);
    // Each part is zero-padded to two digits, so hour 7 and minute 0 give 07:00.
    String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
    String hourText = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
    this.page.selectedTime = (hourText + ":" + minuteText);
    boolean firstSlotEmpty = false;
    boolean firstSlotValid = false;
    if (((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime2 == null)
      ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime2 = "";
    // Slot two's pair goes in the middle position and the other two pairs are passed as empty
    // strings.
    if (!DeviceEditPage.isValidRange("", "", this.page.selectedTime, this.page.secondEndField.getText().toString(), "", ""))
    {
      ToastUtil.show(this.page.activity, "开始时间不能大于结束时间");
    }
    else
    {
      // Slot one is tested only when both its stored start and end are non-empty. Otherwise
      // firstSlotEmpty lets it pass.
      if (!StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1) && !StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime1))
      {
        if (!DeviceEditPage.isValidRange("", "", this.page.selectedTime, this.page.secondEndField.getText().toString(), "", ""))
        {
          ToastUtil.show(this.page.activity, "开始时间不能大于结束时间");
        }
        else if (!DeviceEditPage.isValidRange(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime1, ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime1, this.page.selectedTime,
            this.page.secondEndField.getText().toString(), "", ""))
        {
          ToastUtil.show(this.page.activity, "时间段二和时间段一不能有交叉");
        }
        else
        {
          firstSlotValid = true;
        }
      }
      else
      {
        firstSlotEmpty = true;
      }
      boolean thirdSlotValid;
      boolean thirdSlotEmpty;
      // Slot three likewise needs both ends set; its overlap check passes slot two's new start
      // and its end.
      if (!StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3) && !StringUtil.isEmpty(((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3))
      {
        if (!DeviceEditPage.isValidRange("", "", this.page.selectedTime, this.page.secondEndField.getText().toString(), "", ""))
        {
          ToastUtil.show(this.page.activity, "开始时间不能大于结束时间");
          thirdSlotValid = false;
          thirdSlotEmpty = false;
        }
        else if (!DeviceEditPage.isValidRange("", "", this.page.selectedTime, this.page.secondEndField.getText().toString(), ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime3,
            ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).endTime3))
        {
          ToastUtil.show(this.page.activity, "时间段二和时间段三不能有交叉");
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
      // Example: slot one is empty and slot three overlaps. That leaves firstSlotEmpty true but
      // both slot-three flags false, so after the toast nothing is written.
      if ((firstSlotEmpty || firstSlotValid) && (thirdSlotEmpty || thirdSlotValid))
      {
        this.page.secondStartField.setText(this.page.selectedTime);
        ((AlarmTimeSlot)this.page.timeSlots.get("" + this.page.slotKey)).startTime2 = this.page.selectedTime;
      }
    }
  }
}
