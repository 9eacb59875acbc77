package unnamed;

/** The result of a removal. */
public final class RankRecord {
	public int rank;
}
