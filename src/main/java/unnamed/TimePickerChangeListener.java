/*
 * Scroll listener for TimePickerDialog2. Whenever a wheel stops, it rebuilds the dialog's selected
 * date from all five wheels, updates the labels for the device's country, and resizes the day
 * wheel to the length of the chosen month.
 */
package unnamed;

import com.obdenix.android.surfingeyes.util.TimePicker.WheelView;

import java.util.Calendar;

final class TimePickerChangeListener implements OnWheelScrollListener {

	final TimePickerDialog2 dialog;
	
	TimePickerChangeListener(TimePickerDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted(WheelView wheel) {
    }
	
	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// Wheel indices map to values as year = index + 1900, month = index (0-based, as Calendar
		// expects) and day = index + 1.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, dialog.yearWheel.getCurrentItem() + 1900);
		c.set(Calendar.MONTH, dialog.monthWheel.getCurrentItem());
		// start from the first day so today's date cannot roll the selected month over
		c.set(Calendar.DAY_OF_MONTH, 1);

		// The day is set to 1 before year and month so that a day like 31 cannot overflow into the
		// next month when the month changes; Date.setYear takes years since 1900, which matches
		// the year index.
		dialog.selectedDate.setDate(1);
		dialog.selectedDate.setYear(dialog.yearWheel.getCurrentItem());
		dialog.selectedDate.setMonth(dialog.monthWheel.getCurrentItem());
		// Clamps the day: day index 30 (day 31) in a 28-day February gives min(31, 28) = 28.
		dialog.selectedDate.setDate(Math.min(dialog.dayWheel.getCurrentItem() + 1,
				c.getActualMaximum(Calendar.DAY_OF_MONTH)));
		dialog.selectedDate.setHours(dialog.hourWheel.getCurrentItem());
		dialog.selectedDate.setMinutes(dialog.minsWheel.getCurrentItem());
		

		// Countries CN and HK get Chinese unit suffixes that differ only in the hour character;
		// any other country gets English words.
		if(dialog.activity.getResources().getConfiguration().locale.getCountry().equals("CN")) {
	        dialog.yearText.setText(dialog.yearWheel.getCurrentItem()
	                + 1900 + "年");
	        dialog.monthText.setText(dialog.monthWheel.getCurrentItem() + 1
	                + "月");
	        dialog.dayText.setText(dialog.dayWheel.getCurrentItem() + 1
	                + "日");
	        dialog.hourText.setText(dialog.hourWheel.getCurrentItem() + "时");
	        dialog.minsText.setText(dialog.minsWheel.getCurrentItem() + "分");
		}
		else if(dialog.activity.getResources().getConfiguration().locale.getCountry().equals("HK")) {
	        dialog.yearText.setText(dialog.yearWheel.getCurrentItem()
	                + 1900 + "年");
	        dialog.monthText.setText(dialog.monthWheel.getCurrentItem() + 1
	                + "月");
	        dialog.dayText.setText(dialog.dayWheel.getCurrentItem() + 1
	                + "日");
	        dialog.hourText.setText(dialog.hourWheel.getCurrentItem() + "時");
	        dialog.minsText.setText(dialog.minsWheel.getCurrentItem() + "分");
		}
		else {
	        dialog.yearText.setText(dialog.yearWheel.getCurrentItem() + 1900
	                + "Year");
	        dialog.monthText.setText(dialog.monthWheel.getCurrentItem() + 1
	                + "Mon");
	        dialog.dayText.setText(dialog.dayWheel.getCurrentItem() + 1
	                + "Day");
	        dialog.hourText.setText(dialog.hourWheel.getCurrentItem() + "Hour");
	        dialog.minsText.setText(dialog.minsWheel.getCurrentItem() + "Min");
		}

		// number of days in the selected month
		int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Moves an out-of-range day to the last day before the adapter shrinks; e.g. index 30 (day
        // 31) with maxDate 30 becomes index 29.
        if(dialog.dayWheel.getCurrentItem() + 1 > maxDate) {
            dialog.dayWheel.setCurrentItem(maxDate - 1);
        }

        // A new adapter is built on every scroll stop, so the day range follows year and month
        // changes.
        dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, maxDate));

	}

}
