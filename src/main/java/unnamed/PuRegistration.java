/*
 * Serializable set of five strings: ids, serial, name, area and phone number.
 */
package unnamed;

import java.io.Serializable;

public final class PuRegistration
		implements Serializable {

	private static final long serialVersionUID = -43577671027720602L;

	public String puId;
	public String puSn;
	public String name;
	public String areaId;
	public String phoneNum;

}
