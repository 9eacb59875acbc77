/*
 * Serializable description of a device as six public strings, from id and name to location and
 * remark.
 */
package unnamed;

import java.io.Serializable;

public final class DeviceConfig
		implements Serializable {

	private static final long serialVersionUID = -1948868492693427884L;

	public String deviceId;
	public String deviceName;
	public String deviceType;
	public String owner;
	public String location;
	public String remark;

}
