/*
 * Serializable status code and message pair, with no behaviour.
 */
package unnamed;

import java.io.Serializable;

public final class StatusResult
		implements Serializable {

	private static final long serialVersionUID = -5084775688414848689L;

	public int status;
	public String message;

}
