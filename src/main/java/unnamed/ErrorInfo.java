/*
 * Serializable error pairing an int code with a message string.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorInfo
		implements Serializable {

	private static final long serialVersionUID = 6199628877735407265L;

	public int code;
	public String message;

}
