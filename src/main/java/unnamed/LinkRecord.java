package unnamed;

/** A serial change: title is the device, url the new serial and icon the old one. */
public final class LinkRecord {
	public String title;
	public String url;
	public String icon;
}
