package unnamed;

/** Paging of the arm/disarm list: page size (width) and page number (height). */
public final class SizeRecord {
	public int width;
	public int height;
}
