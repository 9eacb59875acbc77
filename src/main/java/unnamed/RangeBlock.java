/*
 * The groups, held as elements with from and to bounds.
 */
package unnamed;

import java.util.ArrayList;

/** The camera groups. */
public final class RangeBlock {
	public int from;
	public int to;
	public ArrayList elements;
}
