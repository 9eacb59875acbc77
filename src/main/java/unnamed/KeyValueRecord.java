package unnamed;

/** A phone number (key) and its SMS code (value). */
public final class KeyValueRecord {
	public String key;
	public String value;
}
