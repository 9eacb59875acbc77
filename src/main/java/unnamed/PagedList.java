package unnamed;

import java.util.ArrayList;

/** One page of business content (SeriesEpisode items). */
public final class PagedList {
	public int page;
	public int pageSize;
	public ArrayList items;
}
