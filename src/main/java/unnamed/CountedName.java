package unnamed;

/** The result of a serial change: count is the status, name the message. */
public final class CountedName {
	public int count;
	public String name;
}
