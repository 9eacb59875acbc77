/*
 * Serializable version pairing a version string with an int code.
 */
package unnamed;

import java.io.Serializable;

public final class VersionInfo
		implements Serializable {

	private static final long serialVersionUID = 699560687994733265L;

	public String version;
	public int code;

}
