package unnamed;

/** Paging: the page size (numerator) and the page number (denominator). */
public final class RatioRecord {
	public int numerator;
	public int denominator;
}
