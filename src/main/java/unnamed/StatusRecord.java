package unnamed;

/** A status and its message. */
public final class StatusRecord {
	public int status;
	public String message;
}
