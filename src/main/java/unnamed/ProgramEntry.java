package unnamed;

/** One demo city: its name (title), id, demo account (endTime), password (channel) and server (startTime). */
public final class ProgramEntry {
	public String title;
	public String id;
	public String endTime;
	public String channel;
	public String startTime;
}
