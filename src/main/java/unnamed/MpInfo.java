/*
 * Serializable record of three strings: an mp id, name and phone.
 */
package unnamed;

import java.io.Serializable;

public final class MpInfo
		implements Serializable {

	private static final long serialVersionUID = 655367072951839554L;

	public String mpId;
	public String mpName;
	public String mpPhone;

}
