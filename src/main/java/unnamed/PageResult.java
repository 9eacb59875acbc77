package unnamed;

import java.util.ArrayList;

/** Nearby cameras of the traffic player. */
public final class PageResult {
	public ArrayList items;
}
