package unnamed;

/** The number of devices stored. */
public final class IndexRecord {
	public int index;
}
