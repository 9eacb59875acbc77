package unnamed;

/** A name to ask about. */
public final class NameRecord {
	public String name;
}
