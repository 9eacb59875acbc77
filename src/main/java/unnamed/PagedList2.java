/*
 * Serializable page of results: a count, an untyped item list and a token string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PagedList2
		implements Serializable {

	private static final long serialVersionUID = -1038155725422644016L;

	public int count;
	public ArrayList items;
	public String token;

}
