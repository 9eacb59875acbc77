package unnamed;

import java.util.ArrayList;

/** One page of alarms (MediaItem entries) with the query it answers. */
public final class ProgramBlock {
	public ArrayList entries;
	public ProgramDetail detail;
	public int index;
	public int total;
}
