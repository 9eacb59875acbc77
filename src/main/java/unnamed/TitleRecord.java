package unnamed;

/** The id of an alarm or notice to fetch. */
public final class TitleRecord {
	public String title;
}
