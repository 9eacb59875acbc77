/*
 * Serializable named map of parameters; the map is raw, so keys and values are untyped.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public final class ParamMap
		implements Serializable {

	private static final long serialVersionUID = 4127485247083738223L;

	public Map params;
	public String name;

}
