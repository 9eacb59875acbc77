package unnamed;

/** The result of a device deletion: order is the status, text the message. */
public final class OrderedText {
	public int order;
	public String text;
}
