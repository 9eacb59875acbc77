/*
 * Serializable area entry with id, code, name and a parentId pointing at another area.
 */
package unnamed;

import java.io.Serializable;

public final class AreaInfo
		implements Serializable {

	private static final long serialVersionUID = 686083640257519495L;

	public String areaId;
	public String areaCode;
	public String areaName;
	public String parentId;

}
