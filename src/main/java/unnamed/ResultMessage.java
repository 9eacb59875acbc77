/*
 * Serializable result with an int status, a message and one extra string.
 */
package unnamed;

import java.io.Serializable;

public final class ResultMessage
		implements Serializable {

	private static final long serialVersionUID = 8688165990812469435L;

	public int status;
	public String message;
	public String extra;

}
