/*
 * Holds an int status and a message; serializable, with a fixed serialVersionUID.
 */
package unnamed;

import java.io.Serializable;

public final class CodeResult
		implements Serializable {

	private static final long serialVersionUID = 4259501575883516961L;

	public int status;
	public String message;

}
