/*
 * Serializable server reply of an int status and a message.
 */
package unnamed;

import java.io.Serializable;

public final class ServerResult
		implements Serializable {

	private static final long serialVersionUID = 8852239443117110291L;

	public int status;
	public String message;

}
