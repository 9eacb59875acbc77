/*
 * Serializable status holder with two ints, status and code, plus a message.
 */
package unnamed;

import java.io.Serializable;

public final class DeviceStatus
		implements Serializable {

	private static final long serialVersionUID = 8843750705797717033L;

	public int status;
	public int code;
	public String message;

}
