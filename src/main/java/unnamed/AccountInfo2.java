/*
 * Serializable bundle of four public string fields and an int type, with no behaviour of its own.
 */
package unnamed;

import java.io.Serializable;

public final class AccountInfo2
		implements Serializable {

	private static final long serialVersionUID = 5853915475140186403L;

	public String phoneNum;
	public String customName;
	public String areaId;
	public String password;
	public int type;

}
