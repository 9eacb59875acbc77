/*
 * Serializable upgrade summary: status, version, flag, necessity, and an untyped list of items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class UpgradeInfo
		implements Serializable {

	private static final long serialVersionUID = 5735190180814333774L;

	public int status;
	public String version;
	public int flag;
	public int necessary;
	public ArrayList items;

}
