package unnamed;

/** A device (name) and a stream type (url). */
public final class PairNameUrl {
	public String name;
	public String url;
}
