/*
 * Serializable name and value strings, a simple two-field pair.
 */
package unnamed;

import java.io.Serializable;

public final class NamePair
		implements Serializable {

	private static final long serialVersionUID = -3214818800637604639L;

	public String name;
	public String value;

}
