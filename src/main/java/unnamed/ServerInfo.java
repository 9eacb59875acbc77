/*
 * Serializable server address as a url string and an int port.
 */
package unnamed;

import java.io.Serializable;

public final class ServerInfo
		implements Serializable {

	private static final long serialVersionUID = 2785696968692267738L;

	public String url;
	public int port;

}
