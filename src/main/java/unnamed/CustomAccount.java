/*
 * Serializable set of four strings for an account: area id, name, auth code and password.
 */
package unnamed;

import java.io.Serializable;

public final class CustomAccount
		implements Serializable {

	private static final long serialVersionUID = 5985371053108586715L;

	public String areaId;
	public String customName;
	public String authCode;
	public String password;

}
