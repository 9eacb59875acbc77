/*
 * Serializable page of results: an int status, a message and an untyped item list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class AlarmPage
		implements Serializable {

	private static final long serialVersionUID = -5987820228838415287L;

	public int status;
	public String message;
	public ArrayList items;

}
