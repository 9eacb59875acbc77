package unnamed;

import java.util.ArrayList;

/** The devices of one group. */
public final class NamedBlock {
	public String name;
	public int count;
	public ArrayList entries;
}
