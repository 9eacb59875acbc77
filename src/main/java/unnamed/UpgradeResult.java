/*
 * Serializable upgrade reply; CheckVersionRequest fills it, though fileName is not set there and
 * stays null.
 */
package unnamed;

import java.io.Serializable;

public final class UpgradeResult
		implements Serializable {

	private static final long serialVersionUID = 5576481828841653034L;

	public int status;
	public int newVersionFlag;
	public String newVersionCode;
	public int necessary;
	public String description;
	public String url;
	public String fileName;

}
