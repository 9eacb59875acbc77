/*
 * Serializable username and password pair with public mutable fields.
 */
package unnamed;

import java.io.Serializable;

public final class LoginInfo
		implements Serializable {

	private static final long serialVersionUID = -8725242026375328960L;

	public String username;
	public String password;

}
