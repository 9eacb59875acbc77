package unnamed;

/**
 * One business content entry of an account: its index, text, picture URL and local path.
 */
public final class SeriesEpisode {
	public int episode;
	public String name;
	public String poster;
	public String summary;
}
