package unnamed;

/** A device to delete. */
public final class UrlRecord {
	public String url;
}
