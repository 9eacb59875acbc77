/*
 * Serializable pair of an int status and a message string, with no logic.
 */
package unnamed;

import java.io.Serializable;

public final class BindResult
		implements Serializable {

	private static final long serialVersionUID = -4021895353780633353L;

	public int status;
	public String message;

}
