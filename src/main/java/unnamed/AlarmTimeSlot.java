package unnamed;

/** The arming times of one weekday: up to three start and end times. */
public final class AlarmTimeSlot {
	public String startTime1;
	public String endTime1;
	public String startTime2;
	public String endTime2;
	public String startTime3;
	public String endTime3;
	public String status;
	public String week;
}
