/*
 * Serializable entry with id, name, status and serial; its channel list starts empty rather than
 * null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PuInfo
		implements Serializable {

	private static final long serialVersionUID = 6346416641935489740L;

	public String puId;
	public String puName;
	public ArrayList channels = new ArrayList();
	public int status;
	public String serial;

}
