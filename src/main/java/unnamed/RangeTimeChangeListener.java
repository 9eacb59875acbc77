/*
 * Wheel scroll listener for RangeTimePickerDialog: when any wheel stops, it copies the four hour
 * and minute wheels into the dialog's working start and end dates and leaves their day untouched.
 */
package unnamed;

import com.obdenix.android.surfingeyes.util.TimePicker.WheelView;

final class RangeTimeChangeListener implements OnWheelScrollListener {
	final RangeTimePickerDialog dialog;

	RangeTimeChangeListener(RangeTimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted(WheelView wheel) {
    }
	
	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// Wheel indices equal values here because the hour and minute adapters start at 0, so
		// index 7 sets hour 7.
		dialog.startDate.setHours(dialog.startHourWheel.getCurrentItem());
		dialog.startDate.setMinutes(dialog.startMinsWheel.getCurrentItem());
		
		dialog.endDate.setHours(dialog.stopHourWheel.getCurrentItem());
		dialog.endDate.setMinutes(dialog.stopMinsWheel.getCurrentItem());
	}

}
