/*
 * Serializable session id paired with the user name it belongs to.
 */
package unnamed;

import java.io.Serializable;

public final class SessionInfo
		implements Serializable {

	private static final long serialVersionUID = -2817383197910977269L;

	public String sessionId;
	public String userName;

}
