/*
 * Serializable wrapper around a single token string.
 */
package unnamed;

import java.io.Serializable;

public final class SessionToken
		implements Serializable {

	private static final long serialVersionUID = 5842530485474171658L;

	public String token;

}
