package unnamed;

/** A count of rows written. */
public final class CounterRecord {
	public int count;
}
