package unnamed;

/** One alarm with its pictures and videos. */
public final class MediaEntry {
	public String caption;
	public Integer type;
	public MediaItem media;
}
