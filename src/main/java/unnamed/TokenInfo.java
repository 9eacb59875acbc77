/*
 * Serializable token string with an int expiry time.
 */
package unnamed;

import java.io.Serializable;

public final class TokenInfo
		implements Serializable {

	private static final long serialVersionUID = -6377707481348960578L;

	public String token;
	public int expireTime;

}
