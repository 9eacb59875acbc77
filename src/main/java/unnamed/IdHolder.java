/*
 * Holds one static counter starting at 0; being static, it is shared program-wide and skipped by
 * serialization.
 */
package unnamed;

import java.io.Serializable;

public final class IdHolder
		implements Serializable {

	private static final long serialVersionUID = -8327268209066781466L;

	public static int nextId = 0;

}
