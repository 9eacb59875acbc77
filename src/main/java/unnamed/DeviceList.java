/*
 * Serializable list result: int status, message, and a raw ArrayList whose element type is not
 * fixed.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class DeviceList
		implements Serializable {

	private static final long serialVersionUID = -2728964129906060870L;

	public int status;
	public String message;
	public ArrayList items;

}
