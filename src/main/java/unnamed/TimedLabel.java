package unnamed;

/** The result of an SMS code check: time is the status, label the message. */
public final class TimedLabel {
	public int time;
	public String label;
}
