package unnamed;

/** A point on the map and a radius to look for cameras in. */
public final class SourceRecord {
	public String latitude;
	public String longitude;
	public int radius;
}
